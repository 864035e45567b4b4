/*
 * Holds a deferred navigation target and carries it out in handle. A Video payload opens
 * VideoDetailActivity with its data placed in GlobalState. A LiveAudio payload starts the stream
 * through LiveAudioViewModel. Any other payload falls back to player, if one is set. handle never
 * reads liveMatch or playlist.
 */
package com.cylano.official.user_identification

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.cylano.official.data.model.ArsenalPlayer
import com.cylano.official.data.model.VideoData
import com.cylano.official.global.GlobalState
import com.cylano.official.live_audio.LiveAudio
import com.cylano.official.live_audio.LiveAudioViewModel
import com.cylano.official.video.Video
import com.cylano.official.video.detail.VideoDetailActivity

import java.io.Serializable

class NavigationHandler(
    private val liveAudioViewModel: LiveAudioViewModel,
    internal val payload: Parcelable? = null,
    internal val liveMatch: Parcelable? = null,
    internal val playlist: Serializable? = null,
    internal val player: Serializable? = null
) {
    /**
     * The payload type is checked first; player is used only when the payload is neither a Video
     * nor a LiveAudio, and nothing happens when both are absent.
     */
    fun handle(context: Context) {
        when (payload) {
            is Video -> {
                // The Video payload goes through GlobalState, as the player's data does below.
                val intent = Intent(context, VideoDetailActivity::class.java)
                // GlobalState must be filled before startActivity, because the intent carries no
                // extras.
                GlobalState.videoData = VideoData(video = payload).toVideoDetailActivityData()
                context.startActivity(intent)
            }
            is LiveAudio -> liveAudioViewModel.playStream(context)
            else -> {
                if (player != null) {
                    val intent = Intent(context, VideoDetailActivity::class.java)
                    // The cast uses as?, so a player of another type becomes null and the detail
                    // screen still opens.
                    GlobalState.videoData = VideoData(
                        player = player as? ArsenalPlayer
                    ).toVideoDetailActivityData()
                    context.startActivity(intent)
                }
            }
        }
    }
}

const val NAVIGATE_ON_SUCCESS_KEY = "NAVIGATE_ON_SUCCESS_KEY"
const val NAVIGATE_ON_SUCCESS_FIXTURE = "NAVIGATE_ON_SUCCESS_KEY_FIXTURE"
const val NAVIGATE_ON_SUCCESS_KEY_PLAYLIST = "NAVIGATE_ON_SUCCESS_KEY_PLAYLIST"
const val NAVIGATE_ON_SUCCESS_KEY_PLAYER = "NAVIGATE_ON_SUCCESS_KEY_PLAYER"
