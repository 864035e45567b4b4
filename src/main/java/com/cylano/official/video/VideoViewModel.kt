package com.cylano.official.video

import com.cylano.official.data.model.RelatedPlaylists

/**
 * Exact, case-sensitive embedCode match.
 */
fun List<Video>.containsEntryId(embedCode: String): Boolean {
    return this.map { it.embedCode }.contains(embedCode)
}

private fun RelatedPlaylists.isPlayerList(): Boolean {
    // A null type gives false; matching ignores case.
    return type?.lowercase()?.contains("players_by_team") == true
}
