/*
 * Tells whether to show the up-next playlist, defaulting to true when no value is available.
 */
package com.cylano.official.video.detail

import com.cylano.official.global.GlobalState

internal object ShowUpNextPlaylistProvider : () -> Boolean {
    override fun invoke(): Boolean = GlobalState.videoData?.showUpNextPlaylist ?: true
}
