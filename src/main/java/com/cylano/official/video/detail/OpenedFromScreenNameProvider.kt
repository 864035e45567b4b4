/*
 * Returns the tracking screen name from global video data, or null when there is none.
 */
package com.cylano.official.video.detail

import com.cylano.official.global.GlobalState

internal object OpenedFromScreenNameProvider : () -> String? {
    override fun invoke(): String? = GlobalState.videoData?.screenNameForTracking
}
