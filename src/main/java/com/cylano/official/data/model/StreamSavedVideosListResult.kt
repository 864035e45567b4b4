/*
 * Holds the outcome of loading saved videos: either their list or the error thrown.
 */
package com.cylano.official.data.model

import com.cylano.official.video.Video

sealed class StreamSavedVideosListResult {
    data class Loaded(val videos: List<Video>) : StreamSavedVideosListResult()
    data class Error(val exception: Throwable) : StreamSavedVideosListResult()
}
