package com.cylano.official.data.model

import com.cylano.official.video.Video

/**
 * Every part is optional and defaults to null when not supplied.
 */
data class VideoData(
        val video: Video? = null,
        val playlist: Playlist? = null,
        val player: ArsenalPlayer? = null,
        val match: Match? = null
) {
    /**
     * What the current video screen reads (GlobalState.videoData): the video, playlist and match.
     * It takes no player.
     */
    fun toVideoDetailActivityData() = VideoDetailActivityData(video = video, playlist = playlist, liveMatch = match)
}
