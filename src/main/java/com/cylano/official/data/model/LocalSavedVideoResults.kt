/*
 * Results of local saved-video playlist changes: updates and refreshes carry the
 * isAddedToMyPlaylist flag and the affected ids, while PlaylistCleared carries no data.
 */
package com.cylano.official.data.model

sealed class LocalSavedVideoResults{
    data class PlaylistsUpdated(val isAddedToMyPlaylist: Boolean, val ids: List<String>): LocalSavedVideoResults()
    data class PlaylistsRefreshed(val isAddedToMyPlaylist: Boolean, val ids: List<String>): LocalSavedVideoResults()
    object PlaylistCleared : LocalSavedVideoResults()
}
