/*
 * Opens the app's Play Store listing through openPlayStore, then finishes the activity once that
 * call returns, so the screen closes.
 */
package com.cylano.official.main

import com.cylano.official.util.extensions.openPlayStore

internal class MainActivityOpenStoreForOptionalUpdate(val activity: MainActivity) : () -> Unit {
    override fun invoke() = activity.openPlayStore("https://play.google.com/store/apps/details?id=com.cylano.official")
                .let { activity.finish() }
}
