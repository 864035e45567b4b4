/*
 * Looks up the video's stream details by embed code through the video view model.
 * VideoClickHandler reads the access type from a non-null result.
 */
package com.cylano.official.news.detail

import com.cylano.official.video.Video

internal class VideoWithExtraInfoLoader(
    private val activity: NewsDetailActivity,
    private val video: Video
) {
    suspend fun load(): Video? {
        val result = activity.videoViewModel.getVideoFromStream(video.embedCode)
        return result
    }
}
