/*
 * Client-side controller for the live audio service. It sends play, stop and end commands, tracks
 * isPlaying, and pushes every state change through liveAudioStateEmitter. Service broadcasts
 * forwarded to onAudioServiceMessage bring the local state back in line with the service.
 */
package com.cylano.official.live_audio

import android.content.Context
import android.content.Intent

import io.reactivex.subjects.BehaviorSubject

class LiveAudioViewModel(context: Context) {

    var isPlaying = false
    /**
     * A BehaviorSubject replays the latest state to each new subscriber.
     */
    val liveAudioStateEmitter = BehaviorSubject.create<Boolean>()

    private val audioServiceIntent: Intent
    private var streamSource: LiveAudio? = null

    init {
        audioServiceIntent = Intent(context, LiveAudioService::class.java)
        audioServiceIntent.action = SERVICE_ACTION_PLAY
    }

    /**
     * setStreamUrl must run before playStream; otherwise the play intent carries no extra and the
     * service ignores it.
     */
    fun setStreamUrl(liveAudio: LiveAudio) {
        streamSource = liveAudio
        audioServiceIntent.putExtra(AUDIO_KEY, liveAudio)
    }

    fun playStream(context: Context) {
        isPlaying = true
        liveAudioStateEmitter.onNext(true)
        context.startService(audioServiceIntent)
    }

    fun stopPlayback(context: Context) {
        isPlaying = false
        liveAudioStateEmitter.onNext(false)
        val sendIntent = Intent(context, LiveAudioService::class.java)
        sendIntent.action = SERVICE_ACTION_STOP
        context.startService(sendIntent)
    }

    /**
     * Stops the service outright, which runs its onDestroy cleanup, unlike stopPlayback, which
     * leaves the service running in a paused state.
     */
    fun endPlayback(context: Context) {
        isPlaying = false
        liveAudioStateEmitter.onNext(false)
        context.stopService(audioServiceIntent)
    }

    fun onAudioServiceMessage(event: String, context: Context) {
        when (event) {
            LIVE_AUDIO_PLAYBACK_STOPPED -> {
                isPlaying = false
                liveAudioStateEmitter.onNext(false)
            }
            LIVE_AUDIO_PLAYBACK_ERROR -> {
                isPlaying = false
                liveAudioStateEmitter.onNext(false)
                endPlayback(context)
            }
            LIVE_AUDIO_PLAYBACK_RESUMED -> {
                isPlaying = true
                liveAudioStateEmitter.onNext(true)
            }
        }
    }
}
