/*
 * Foreground service that plays a live audio stream and keeps a control notification in step with
 * it. onStartCommand dispatches on the intent action. Play stores the stream title and URI and
 * starts the player, stop and resume toggle the player, and delete tears everything down. Both
 * player callbacks and these actions report state back by broadcasting LIVE_AUDIO_PLAYBACK_*
 * events. streamSourceUri and streamSourceTitle persist between commands, so resume and
 * notification rebuilds reuse the last stream.
 */
package com.cylano.official.live_audio

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder

import com.cylano.official.R
import com.cylano.official.analytics.AnalyticsLifecycleHelper
import com.cylano.official.media_player.AudioPlayer

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveAudioService : Service() {

    @Inject
    lateinit var analyticsHelper: AnalyticsLifecycleHelper

    /**
     * Uri.EMPTY means there is no usable stream; a play request that leaves it empty ends in
     * onError.
     */
    private var streamSourceUri: Uri = Uri.EMPTY
    private var streamSourceTitle = ""
    private val audioPlayer = AudioPlayer {
        onAudioPlayerEvent(it)
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Injection must run before any command arrives, because the play path uses
        // analyticsHelper.
        AndroidInjection.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (it.action) {
                SERVICE_ACTION_PLAY -> {
                    it.getParcelableExtra<LiveAudio>(AUDIO_KEY)?.let { liveAudio ->
                        val title = liveAudio.title ?: getString(R.string.live_audio_notification_title)
                        val uri = if (!liveAudio.url.isNullOrEmpty()) {
                            Uri.parse(liveAudio.url)
                        } else {
                            Uri.EMPTY
                        }
                        // Analytics fires only when the stream or the title changed, so repeating
                        // play for the same stream is not tracked again.
                        if (streamSourceUri != uri || streamSourceTitle != title) {
                            analyticsHelper.trackLiveAudioPlay(title)
                        }
                        streamSourceTitle = title
                        streamSourceUri = uri
                        if (streamSourceUri != Uri.EMPTY) {
                            startAudioPlayer()
                            displayPersistentNotification()
                        } else {
                            onError()
                        }
                    }
                }
                SERVICE_ACTION_STOP -> {
                    onPlaybackStopped()
                }
                SERVICE_ACTION_RESUME -> {
                    onPlaybackResumed()
                }
                SERVICE_ACTION_DELETE -> {
                    onNotificationSwiped()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun onNotificationSwiped() {
        audioPlayer.stopPlayback()
        stopSelf()
    }

    override fun onDestroy() {
        // Stopping runs on an IO coroutine with its errors swallowed, so onDestroy neither waits
        // on the player nor fails because of it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                audioPlayer.stopPlayback()
            } catch (e: Throwable) {
                // do nothing
            }
        }
        stopForeground(true)
        super.onDestroy()
    }

    private fun startAudioPlayer() {
        // The flag is set before setup because both callers then call
        // displayPersistentNotification, which reads it to show the Stop action.
        audioPlayer.isPlaying = true
        audioPlayer.setupAudioPlayer(context = this)
        audioPlayer.playAudioStream(streamSourceUri, context = this)
    }

    private fun onPlaybackStopped() {
        audioPlayer.stopPlayback()
        val sendIntent = Intent(LIVE_AUDIO_PLAYBACK_STOPPED)
        sendBroadcast(sendIntent)
        displayPersistentNotification()
    }

    private fun onPlaybackResumed() {
        startAudioPlayer()
        val sendIntent = Intent(LIVE_AUDIO_PLAYBACK_RESUMED)
        sendBroadcast(sendIntent)
        displayPersistentNotification()
    }

    /**
     * The error broadcast lets the view model reset its state, and the service then stops itself.
     */
    private fun onError() {
        val sendIntent = Intent(LIVE_AUDIO_PLAYBACK_ERROR)
        sendBroadcast(sendIntent)
        stopSelf()
    }

    private fun onAudioPlayerEvent(event: AudioPlayer.AudioEvent) {
        when (event) {
            AudioPlayer.AudioEvent.STOPPED -> {
                onPlaybackStopped()
            }
            AudioPlayer.AudioEvent.ERROR -> {
                onError()
            }
            else -> {
                // NO-OP
            }
        }
    }

    private fun displayPersistentNotification() {
        startForeground(
            AUDIO_SERVICE_ID,
            buildAudioControlNotification(this, streamSourceTitle, audioPlayer.isPlaying)
        )
        // While paused the service leaves the foreground state but keeps the notification (false),
        // so the Resume action stays visible.
        if (!audioPlayer.isPlaying) {
            stopForeground(false)
        }
    }
}
