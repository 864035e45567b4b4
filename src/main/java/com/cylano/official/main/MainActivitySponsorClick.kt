/*
 * Forwards the clicked string to the activity's sponsorClickListener.
 */
package com.cylano.official.main

internal class MainActivitySponsorClick(val activity: MainActivity) : (String) -> Unit {
    override fun invoke(it: String) = activity.sponsorClickListener(it)
}
