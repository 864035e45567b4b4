/*
 * Wraps a Media3 MediaController bound to AudioPlayerService so UI code can play, pause, toggle or
 * stop the shared player and show a mini player. Each command launches in the caller's
 * lifecycleScope, builds a fresh controller through getMediaController, and shows a toast when
 * none is returned. setAudioData writes the current track into AudioState, and setupMiniPlayer
 * reads AudioState.combinedAudioState to show or hide the player view. Each controller is released
 * on its owner's onStop.
 */
package com.cylano.official.audio

import android.content.ComponentName
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalAudio
import com.cylano.official.data.model.AudioPlayerState
import com.cylano.official.util.extensions.getFlow
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.safeRun
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * The value is stored even when it lacks a title or audioUri; that case is only logged, not
 * rejected.
 */
fun setAudioData(arsenalAudio: ArsenalAudio?) {
    AudioState.arsenalAudio.value = arsenalAudio
    if (arsenalAudio?.title.isNullOrBlank() || arsenalAudio?.audioUri==null) Timber.e(
        Throwable("AudioUrlOrTitleEmpty"),
        "audio=$arsenalAudio"
    )
}

fun playOrPauseAudio(context: Context, lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycleScope.launch {
        val controller = getMediaController(context.applicationContext, lifecycleOwner)
            ?: return@launch context.toast(context.getString(R.string.audio_player_error_try_again))
        // prepare runs before each play or toggle so that a player left idle, for example after
        // closeAudioPlayer stopped it, can load its media again.
        controller.prepare()
        if (controller.isPlaying) controller.pause() else controller.play()
    }
}

fun playAudio(context: Context, lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycleScope.launch {
        val controller = getMediaController(context.applicationContext, lifecycleOwner)
            ?: return@launch context.toast(context.getString(R.string.audio_player_error_try_again))
        controller.prepare()
        controller.play()
    }
}

fun pauseAudio(context: Context, lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycleScope.launch {
        val controller = getMediaController(context.applicationContext, lifecycleOwner)
            ?: return@launch context.toast(context.getString(R.string.audio_player_error_try_again))
        // Unlike the play paths, prepare is not called here, so an idle player is simply left as
        // it is.
        if (controller.isPlaying) controller.pause()
    }
}

fun closeAudioPlayer(context: Context, lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycleScope.launch {
        val controller = getMediaController(context.applicationContext, lifecycleOwner)
            ?: return@launch context.toast(context.getString(R.string.audio_player_error_try_again))
        controller.stop()
    }
}

fun AppCompatActivity.setupMiniPlayer(player: MiniPlayerView) {
    getFlow(
        AudioState.combinedAudioState
    ) { audioState ->
        val playerVisible =
            audioState?.state is AudioPlayerState.Paused || audioState?.state is AudioPlayerState.Playing
        player.visibility = if (playerVisible) View.VISIBLE else View.GONE
        player.animate().alpha(if (playerVisible) 1f else 0f).setDuration(500)
    }
}

// Connects to AudioPlayerService; the controller is released once the owner stops.
private suspend fun getMediaController(context: Context, lifecycleOwner: LifecycleOwner): MediaController? =
    suspendCancellableCoroutine {
        val sessionToken =
            SessionToken(context, ComponentName(context, AudioPlayerService::class.java))
        val mediaControllerFuture =
            MediaController.Builder(context, sessionToken).buildAsync()
        mediaControllerFuture.addListener(
            {
                val mediaController = safeRun { mediaControllerFuture.get() }
                if (mediaController != null) {
                    // Each call adds its own observer, which releases this controller on the
                    // owner's first onStop and then removes itself, so each controller is released
                    // once.
                    lifecycleOwner.lifecycle.addObserver(
                        object : DefaultLifecycleObserver {
                            override fun onStop(owner: LifecycleOwner) {
                                mediaController.release()
                                lifecycleOwner.lifecycle.removeObserver(this)
                            }
                        }
                    )
                } else Timber.e(Throwable("MediaControllerIsNull"))
                // The coroutine is resumed on every path, with null on failure, so callers do not
                // hang; directExecutor runs this listener on the thread that completes the future.
                it.resume(mediaController)
            },
            MoreExecutors.directExecutor()
        )
    }
