package com.cylano.official.main

private class MainActivityGetSponsorsAndUserDetails1(val activity: MainActivity) : (String) -> Unit {
    /**
     * Passes the string unchanged to the activity's sponsorClickListener.
     */
    override fun invoke(it: String) = activity.sponsorClickListener(it)
}
