/*
 * Plays a tapped video after concurrently loading a related-videos playlist and the video's stream
 * details. The access type from those details is copied onto the video.
 */
package com.cylano.official.news.detail

import com.cylano.official.data.model.VideoAccessType
import com.cylano.official.global.playVideo
import com.cylano.official.video.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class VideoClickHandler(
    private val video: Video,
    private val activity: NewsDetailActivity
) {
    suspend fun handle(
        scope: CoroutineScope
    ) {
        // Keeps the text after the first "query=", so "a?query=goals" gives "goals". A missing
        // marker or a null query gives an empty string.
        val searchQuery = video.relatedVideoSearchQuery
            ?.split("query=")
            ?.getOrNull(1)
            .orEmpty()
        val playlist = scope.async { PlaylistLoader(activity, searchQuery).load() }
        val videoDeferred = scope.async { VideoWithExtraInfoLoader(activity, video).load() }

        val awaitedPlaylist = playlist.await()
        val awaitedVideo = videoDeferred.await()
        // If the details loader returned null, the access type falls back to DIGITAL_MEMBER.
        activity.playVideo(
            video.copy(videoAccessType = awaitedVideo?.videoAccessType ?: VideoAccessType.DIGITAL_MEMBER),
            awaitedPlaylist
        )
    }
}
