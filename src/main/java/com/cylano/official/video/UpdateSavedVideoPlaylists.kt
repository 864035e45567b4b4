/*
 * Reloads the saved videos, then posts PlaylistsUpdated with the given ids minus empty strings and
 * lone commas, or PlaylistCleared when none remain; for example {"", ",", a} gives [a].
 */
package com.cylano.official.video

import com.cylano.official.data.model.LocalSavedVideoResults

suspend fun VideoViewModel.updateSavedVideoPlaylists(playlistIds: Set<String>) {
    getSavedVideosFromStreamApi()
    val ids = playlistIds
        .filter { it.isNotEmpty() && it != "," }
        .takeIf { it.isNotEmpty() }
        ?.toList()

    localSavedVideoResults.postValue(
        ids?.let { LocalSavedVideoResults.PlaylistsUpdated(true, it) }
            ?: LocalSavedVideoResults.PlaylistCleared
    )
}
