/*
 * Closed set of video-list load outcomes: four success shapes, each carrying List<Video> data,
 * plus Error wrapping the failure's Throwable.
 */
package com.cylano.official.data.model

import com.cylano.official.video.Video

sealed class VideoListResult {
    data class FixturesPlaylistLoaded(val videos: List<Video>) : VideoListResult()
    /**
     * playlistVideos is nullable, unlike savedVideos, so consumers must handle its absence.
     */
    data class PlaylistsLoaded(val savedVideos: List<Video>, val playlistVideos: List<List<Video>>?) : VideoListResult()
    data class PlaylistsMoreLoaded(val id: String, val playlist: List<Video>) : VideoListResult()
    data class LatestPlaylistLoaded(
        val videoData: List<Video>,
        val latestPlaylist: Playlist? = null
    ) : VideoListResult()

    data class Error(val exception: Throwable) : VideoListResult()
}
