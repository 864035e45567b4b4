/*
 * Asks the video view model for a related-videos playlist that matches the query, and returns null
 * if the result failed.
 */
package com.cylano.official.news.detail

import com.cylano.official.data.model.Playlist

internal class PlaylistLoader(
    private val activity: NewsDetailActivity,
    private val query: String
) {
    suspend fun load(): Playlist? {
        val result = activity.videoViewModel.getPlaylistForRelatedVideos(query)
        return result.getOrNull()
    }
}
