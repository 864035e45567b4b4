/*
 * Returns the video from global video data, or null when no video data is set.
 */
package com.cylano.official.video.detail

import com.cylano.official.global.GlobalState
import com.cylano.official.video.Video

internal object VideoProvider : () -> Video? {
    override fun invoke(): Video? = GlobalState.videoData?.video
}
