/*
 * Plays one audio stream through a single MediaPlayer and reports failures or lost focus to the
 * caller through onEvent. setupAudioPlayer must run first: it creates the player and takes the
 * AudioManager from the context. playAudioStream then sets the source and prepares asynchronously,
 * and onPrepared starts playback and requests focus. stopPlayback releases and drops the player,
 * so setupAudioPlayer has to run again before the next stream.
 */
package com.cylano.official.media_player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.cylano.official.util.extensions.audioManager
import com.cylano.official.util.extensions.isAtLeastAndroid8
import timber.log.Timber

class AudioPlayer(val onEvent: (AudioEvent) -> Unit) : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener {
    private var audioManager: AudioManager? = null
    private var mediaPlayer: MediaPlayer? = null
    private val TAG = "AudioPlayer"
    /**
     * Built once in init on Android 8 and later, and null on older versions, where
     * requestAudioFocus falls back to the stream-based call.
     */
    private var audioFocusRequest: AudioFocusRequest?

    var isPlaying: Boolean = false

    init {
        audioFocusRequest =
            if (isAtLeastAndroid8()) {
                AudioFocusRequest
                    .Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(
                        this,
                    )
                    .build()
            } else {
                null
            }
    }

    private fun requestAudioFocus() {
        val request = audioFocusRequest
        if (request != null) {
            // Both branches ask for AUDIOFOCUS_GAIN, and neither does anything until
            // setupAudioPlayer has supplied audioManager.
            audioManager?.requestAudioFocus(request)
        } else {
            audioManager?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    private fun abandonAudioFocus() {
        audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        audioManager?.abandonAudioFocus(this)
    }

    // Implements MediaPlayer.OnPreparedListener
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
        requestAudioFocus()
    }

    fun stopPlayback() {
        isPlaying = false
        mediaPlayer?.run {
            // Stop and release are wrapped separately, so a throwing stop still lets release run.
            runCatching { stop() }.onFailure { Timber.e(it) }
            runCatching {
                release()
                // Clearing the field turns later playAudioStream calls into no-ops until
                // setupAudioPlayer creates a new player.
                mediaPlayer = null
                abandonAudioFocus()
            }.onFailure { Timber.e(it) }
        }
    }

    fun setupAudioPlayer(context: Context) {
        audioManager = context.audioManager
        this.mediaPlayer =
            MediaPlayer().apply {
                setAudioAttributes(
                    android.media.AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(
                            AudioAttributes.CONTENT_TYPE_MUSIC,
                        ).build(),
                )
                setOnPreparedListener(this@AudioPlayer)
                setOnErrorListener(this@AudioPlayer)
            }
    }

    /**
     * Only permanent loss is acted on; transient loss and ducking match no branch and are ignored.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // The audio focus was gained
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                // The listener hears STOPPED before the player is torn down.
                onEvent(AudioEvent.STOPPED)
                stopPlayback()
            }
        }
    }

    override fun onError(
        mp: MediaPlayer,
        what: Int,
        extra: Int,
    ): Boolean {
        Timber.e(
            Throwable("MediaPlayerError"),
            "what=$what",
        )
        runCatching {
            mediaPlayer?.reset()
        }.onFailure { Timber.e(it) }
        onEvent(AudioEvent.ERROR)
        stopPlayback()
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true
    }

    fun playAudioStream(audioStreamUri: Uri, context: Context) {
        isPlaying = true
        mediaPlayer?.run {
            try {
                setDataSource(
                    context,
                    audioStreamUri,
                )
                // Returns at once; playback begins in onPrepared, or a failure arrives in onError.
                prepareAsync()
            } catch (e: Exception) {
                Timber.e(e, "playAudioStream Error")
                onEvent(AudioEvent.ERROR)
            }
        }
    }

    enum class AudioEvent { STOPPED, ERROR }
}
