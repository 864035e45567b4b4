/*
 * Describes one video playlist from a feed and is Serializable so it can be passed whole;
 * ArsenalPlaylistByPlayer extends it.
 */
package com.cylano.official.data.model

import java.io.Serializable

/**
 * position defaults to 0, and the menu, related and title data default to null; display_type,
 * feed_id, id, page_url and video_count must always be given.
 */
open class ArsenalPlaylist(var position: Int = 0,
                           var display_type: String,
                           var feed_id: String,
                           var id: String,
                           var menu_name: String? = null,
                           var menu_weight: Int? = null,
                           var page_url: String,
                           var related_playlists: List<RelatedPlaylists>? = null,
                           var title: String? = null,
                           var video_count: Int) : Serializable {

}
