/*
 * Logs a fixed debug message when fetching live audio fails; the throwable is ignored.
 */
package com.cylano.official.video.detail

import timber.log.Timber

internal object FetchLiveAudioErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d("Unable to retrieve live audio.")
    }
}
