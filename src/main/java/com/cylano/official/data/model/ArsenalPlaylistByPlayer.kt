/*
 * Adds the owning player to a playlist, forwarding camelCase arguments to the parent's snake_case
 * properties and leaving menu_name and menu_weight null.
 */
package com.cylano.official.data.model

import java.io.Serializable

open class ArsenalPlaylistByPlayer(position: Int,
                              displayType: String,
                              feedId: String,
                              id: String,
                              pageUrl: String,
                              title: String,
                              videoCount: Int,
                              relatedPlaylists: List<RelatedPlaylists>? = null,
                              var player: ArsenalPlayer
) : ArsenalPlaylist(
        position = position,
        display_type = displayType,
        feed_id = feedId,
        id = id,
        page_url = pageUrl,
        title = title,
        video_count = videoCount,
        related_playlists = relatedPlaylists
), Serializable {

    /**
     * Splits page_url on "/" and returns the third piece, or null when there are fewer than three
     * pieces. For example, "/videos/players/x" splits into "", "videos", "players", "x" and gives
     * "players", while "a/b" gives null.
     */
    fun getPlaylistType() : String? {
        val list = page_url.split("/")
        return if (list.size > 2) list[2] else null
    }
}
