/*
 * Turns a StreamResponse into a Playlist, then turns that Playlist into a list of Video entries
 * for saving.
 */
package com.cylano.official.data.model

import com.cylano.official.video.Video
import com.cylano.official.video.detail.getId

/**
 * A null receiver gives a default-constructed Playlist, so callers always get a non-null result.
 */
fun StreamResponse?.toPlaylist() = if (this != null) {
    Playlist(streamResponse = this)
} else {
    Playlist()
}

fun Playlist.toSavedPlaylist(): List<Video>? {
    // Returns null when streamResponse or itemData is missing. Otherwise each item carries the
    // playlist's title, paging data, id and share URL (an empty string when that is null), and is
    // flagged as added to a playlist.
    return this.streamResponse?.itemData?.map { item ->
        item.toVideo(
            playlistTitle = this.streamResponse?.metaData?.title,
            pagingData = this.streamResponse?.pagingData,
            feedId = this.getId(),
             shareUrl =  this.shareUrl ?: "",
            displayType = this.displayType,
            relatedPlaylists = this.relatedPlaylists,
            addedToPlaylist = true
        )
    }
}
