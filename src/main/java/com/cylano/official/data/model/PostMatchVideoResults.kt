/*
 * Outcomes of loading videos: a first load with playlist and saved videos, a load of more playlist
 * videos, or a failure carrying its exception.
 */
package com.cylano.official.data.model

import com.cylano.official.video.Video

sealed class PostMatchVideoResults {
    data class Loaded(
        val playlist: List<Video>,
        val savedVideos: List<Video>
    ) : PostMatchVideoResults()
    data class LoadedMoreData(val playlist: List<Video>) : PostMatchVideoResults()
    data class Error(val exception: Throwable) : PostMatchVideoResults()
}
