/*
 * Does the same as the optional-update callback: opens the Play Store listing, then finishes the
 * activity once openPlayStore returns.
 */
package com.cylano.official.main

import com.cylano.official.util.extensions.openPlayStore

internal class MainActivityOpenStoreForRequiredUpdate(val activity: MainActivity) : () -> Unit {
    override fun invoke() = activity.openPlayStore("https://play.google.com/store/apps/details?id=com.cylano.official")
                .let { activity.finish() }
}
