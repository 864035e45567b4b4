/*
 * Returns the tracking screen class from global video data, or an empty string when absent.
 */
package com.cylano.official.video.detail

import com.cylano.official.global.GlobalState

internal object OpenedFromScreenClassProvider : () -> String {
    override fun invoke(): String = GlobalState.videoData?.screenClassForTracking.orEmpty()
}
