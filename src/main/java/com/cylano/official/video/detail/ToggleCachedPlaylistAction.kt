/*
 * Toggles a cached video in the playlist by a flag fixed at construction: true removes it, false
 * adds it, without rechecking.
 */
package com.cylano.official.video.detail

import com.cylano.official.video.Video

internal class ToggleCachedPlaylistAction(
    private val isInPlaylist: Boolean,
    private val activity: VideoDetailActivity,
    private val cachedVideo: Video,
) : () -> Unit {
    override fun invoke() {
        if (isInPlaylist) {
            activity.removeFromPlaylist(cachedVideo)
        } else {
            activity.addToPlaylist(cachedVideo)
        }
    }
}
