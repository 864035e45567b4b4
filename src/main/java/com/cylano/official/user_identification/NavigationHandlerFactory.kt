/*
 * Builds NavigationHandler instances with the injected LiveAudioViewModel, so callers pass only
 * the targets. get passes its arguments through in order, and playlistList becomes the handler's
 * playlist.
 */
package com.cylano.official.user_identification

import android.os.Parcelable

import com.cylano.official.live_audio.LiveAudioViewModel

import java.io.Serializable

import javax.inject.Inject

class NavigationHandlerFactory @Inject constructor(private val liveAudioViewModel: LiveAudioViewModel) {
    fun get(
        payload: Parcelable?,
        liveMatch: Parcelable?,
        playlistList: Serializable?,
        player: Serializable?
    ): NavigationHandler {
        return NavigationHandler(liveAudioViewModel, payload, liveMatch, playlistList, player)
    }
}
