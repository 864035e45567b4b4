package com.cylano.official.main

import com.cylano.official.util.extensions.openPlayStore

private class MainActivityCheckForAppUpdate1(val activity: MainActivity) : () -> Unit {
    /**
     * Finishes the activity after the store page opens, closing the outdated app.
     */
    override fun invoke() = openPlayStore(activity, "https://play.google.com/store/apps/details?id=com.cylano.official")
                .also { activity.finish() }
}
