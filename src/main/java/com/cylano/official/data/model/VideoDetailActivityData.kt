/*
 * Bundles an optional video, playlist and match with tracking names; every field defaults to null
 * or false, so callers pass only what applies.
 */
package com.cylano.official.data.model

import com.cylano.official.video.Video

data class VideoDetailActivityData(
    val video: Video? = null,
    val playlist: Playlist? = null,
    val liveMatch: Match? = null,
    val showUpNextPlaylist: Boolean = false,
    val screenNameForTracking: String? = null,
    val screenClassForTracking: String? = null
)
