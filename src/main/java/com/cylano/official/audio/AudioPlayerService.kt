/*
 * Plays audio items published through AudioState and keeps a media style notification up while the
 * service runs. onCreate creates the notification channel, builds a MediaSession around the lazily
 * built ExoPlayer, and installs the player listener and the notification provider. It then starts
 * a collector that turns each non-null AudioState.arsenalAudio value into the player's current
 * source. Player callbacks write playing, paused and error states back into
 * AudioState.audioPlayerState. Idle playback, task removal and destruction each go through
 * cleanUp, which releases the player and session and resets the shared state.
 */
package com.cylano.official.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.MediaStyleNotificationHelper
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.data.model.AudioPlayerState
import com.cylano.official.util.extensions.getDrawableCompat
import com.cylano.official.util.extensions.notificationManagerCompat
import com.cylano.official.util.extensions.isAtLeastAndroid8
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.safeRun
import com.google.common.collect.ImmutableList
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Media session service that plays the current [AudioState.arsenalAudio] item and
 * shows a media style notification for it.
 */
@AndroidEntryPoint
class AudioPlayerService : Hilt_AudioPlayerService() {
    /**
     * Must match the id given to NotificationCompat.Builder in updateNotification, or the
     * notification is posted to a channel that was never created.
     */
    private val channelId = "143"
    private val notificationId = 3
    private val channelName = "Arsenal Audio player"

    /**
     * SupervisorJob keeps one failing child, such as the error reset coroutine, from cancelling
     * the arsenalAudio collector; onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * First built in onCreate when the MediaSession is created, so the session and every later
     * call share this one player instance.
     */
    internal val audioPlayer by lazy { ExoPlayer.Builder(applicationContext).build() }
    /**
     * HLS sources fetched over a default HTTP data source; only live items use it.
     */
    internal val mediaSourceFactory by lazy { HlsMediaSource.Factory(DefaultHttpDataSource.Factory()) }

    private var mediaSession: MediaSession? = null

    /**
     * The channel is created before the session and provider so the first notification already has
     * a channel, and the listener is attached before setupAudioPlayer loads any item.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        mediaSession = MediaSession.Builder(applicationContext, audioPlayer).build()
        audioPlayer.addListener(listener)
        setMediaNotificationProvider(notificationProvider)
        setupAudioPlayer()
    }

    /**
     * Removing the app's task tears the player down and ends the service, so playback does not
     * outlive the app.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        cleanUp()
        stopForeground(true)
        stopSelf()
    }

    // region: setup notification feature
    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            AudioState.audioPlayerState.value = when {
                isPlaying -> AudioPlayerState.Playing
                else -> AudioPlayerState.Paused
            }

            // Fires only when playback starts, not on pauses. A null or blank title is reported as
            // "unknown".
            if (isPlaying) AudioState.arsenalAudio.value.let {
                // Example: a title of "  " is blank and is reported as "unknown", and so is a null
                // item.
                ArsenalAnalytics.trackLiveAudioPlay(it?.title?.ifBlank { "unknown" } ?: "unknown")
            }
        }

        // Reaching STATE_IDLE, as after a stop or a failed playback, stops the service along with
        // the player.
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState == Player.STATE_IDLE) {
                cleanUp()
                stopForeground(true)
                stopSelf()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)

            // The error state is visible for one second, then replaced by Stopped; an error with
            // no message reports an empty string.
            scope.launch {
                AudioState.audioPlayerState.value = AudioPlayerState.Error(error.message ?: "")
                delay(1000)
                AudioState.audioPlayerState.value = AudioPlayerState.Stopped
            }

            Timber.e(error, "Audio player error. audioData=${AudioState.arsenalAudio.value}")

            this@AudioPlayerService.toast(
                getString(R.string.audio_player_error_try_again),
                true
            )
        }
    }

    /**
     * Channels exist only on Android 8 and later, so older versions skip this; the null sound
     * keeps updates silent and public visibility shows them on the lock screen.
     */
    private fun createNotificationChannel() {
        if (isAtLeastAndroid8())
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                .apply {
                    setShowBadge(true)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    setSound(null, null)
                }
                .let { this@AudioPlayerService.notificationManagerCompat.createNotificationChannel(it) }
    }

    /**
     * Ignores the supplied layout and action factory and builds every notification from
     * updateNotification; returning false means no custom command is handled here.
     */
    private val notificationProvider = object : MediaNotification.Provider {
        override fun createNotification(
            mediaSession: MediaSession,
            customLayout: ImmutableList<CommandButton>,
            actionFactory: MediaNotification.ActionFactory,
            onNotificationChangedCallback: MediaNotification.Provider.Callback
        ): MediaNotification = updateNotification(mediaSession)

        override fun handleCustomCommand(
            session: MediaSession,
            action: String,
            extras: Bundle
        ): Boolean = false
    }

    /**
     * The fixed notificationId makes each rebuild replace the same notification rather than add
     * another.
     */
    private fun updateNotification(session: MediaSession): MediaNotification {
        val mediaStyle = MediaStyleNotificationHelper
            .MediaStyle(session)
            .setShowCancelButton(true)

        val builder = NotificationCompat
            .Builder(applicationContext, channelId)
            .apply {
                setSmallIcon(R.drawable.ic_circle_play)
                // The large icon is set only when the drawable resolves and converts to a 512 by
                // 512 bitmap.
                this@AudioPlayerService.getDrawableCompat(R.drawable.audio_player_img_square)
                    ?.toBitmapOrNull(512, 512)
                    ?.let { setLargeIcon(it) }
                // Example: a title of " Match " shows as "Match", while a null item or a blank
                // title shows the default text.
                setContentTitle(
                    AudioState
                        .arsenalAudio
                        .value
                        ?.title
                        ?.trim()
                        ?.ifBlank { "Arsenal audio player" }
                        ?: "Arsenal audio player"
                )
                setOngoing(true)
                setStyle(mediaStyle)
            }

        return MediaNotification(notificationId, builder.build())
    }
    // endregion: setup notification feature

    private fun setupAudioPlayer() {
        // Each non-null emission replaces whatever the player currently holds; null values,
        // including the initial one, are skipped.
        AudioState
            .arsenalAudio
            .filterNotNull()
            .onEach { arsenalAudio ->
                safeRun({
                    toast(getString(R.string.audio_player_error_try_again))
                }) {
                    val musicMetadata = MediaMetadata
                        .Builder()
                        .setTitle(arsenalAudio.title.trim().ifBlank { "Arsenal audio player" })
                        .setArtworkUri(Uri.parse(arsenalAudio.image))
                        .build()

                    val mediaItem = MediaItem
                        .Builder()
                        .setUri(arsenalAudio.audioUri)
                        .setMediaMetadata(musicMetadata)
                        .build()

                    // Built for every item, but only live streams use it.
                    val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)

                    // live streams go through the HLS source, anything else is set as a plain item
                    if (arsenalAudio.isLiveStream)
                        audioPlayer.setMediaSource(mediaSource)
                    else
                        audioPlayer.setMediaItem(mediaItem)
                }
            }
            .launchIn(scope)
    }

    /**
     * Every controller gets the same session; after cleanUp this is null.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        mediaSession

    private fun cleanUp() {
        // Detaching the listener first keeps player events during release from reaching it, so the
        // idle path cannot call cleanUp again.
        audioPlayer.removeListener(listener)
        audioPlayer.release()
        // Resets the shared state so observers do not keep a stale playing or paused value after
        // the player is gone.
        AudioState.audioPlayerState.value = AudioPlayerState.Initialising
        mediaSession?.release()
        mediaSession = null
    }

    override fun onDestroy() {
        cleanUp()
        scope.cancel()
        super.onDestroy()
    }
}
