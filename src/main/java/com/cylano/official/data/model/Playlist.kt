/*
 * Bundles a playlist's players, stream, title, share link and related playlists as a
 * java.io.Serializable value.
 */
package com.cylano.official.data.model

import com.cylano.official.video.VideoDisplayType
import java.io.Serializable

/**
 * Every field has a default; only streamResponse and shouldShowTitle stay mutable after
 * construction.
 */
data class Playlist(

    val position: Int = 0,
    val players : List<ArsenalPlayer>? = null,
var streamResponse: StreamResponse? = null,
    val title: String? = null,
    var shouldShowTitle: Boolean = true,
    val shareUrl: String? = null,
    val displayType: VideoDisplayType? = null,
    val relatedPlaylists: List<RelatedPlaylists>? = null,
    ) : Serializable
