/*
 * Hosts a landscape player for a live pay-per-view game that can play on the device or hand
 * playback to a cast device. onCreate reads the video id, title, token, purchase flag and playing
 * flag from the launching intent, wires the player view's buttons and then registers the activity
 * with the injected casting manager. The manager reports back through the CastingStateListener
 * methods, which switch the view between local and casting states. Leaving through either button
 * or a turn to portrait finishes with a result holding whether local playback was running.
 */
package com.cylano.official.pay_per_view.live

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.asLiveData
import androidx.mediarouter.media.MediaRouter
import com.cylano.official.R
import com.cylano.official.data.model.CastingPlayState
import com.cylano.official.data.model.CastingStateListener
import com.cylano.official.data.model.PayPerViewPurchaseState
import com.cylano.official.databinding.ActivityPayPerViewLiveGameBinding
import com.cylano.official.media_player.VideoCastingManager
import com.cylano.official.media_player.getCastDevices
import com.cylano.official.media_player.setCastingStateAndDeviceName
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.ifNullOrBlank
import com.cylano.official.util.extensions.observeOnce
import com.cylano.official.util.extensions.runIfNotDestroyed
import com.cylano.official.util.extensions.toast
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.DevicePicker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PayPerViewLiveGameActivity : Hilt_PayPerViewLiveGameActivity(), CastingStateListener {
    /**
     * Injected by Hilt during super.onCreate, so it is ready when onCreate registers the listener.
     */
    @Inject lateinit var videoCastingManager: VideoCastingManager

    internal val binding by lazy { ActivityPayPerViewLiveGameBinding.inflate(layoutInflater) }

    private val mediaRouter by lazy { MediaRouter.getInstance(this) }
    /**
     * Built on first access in setupPlayerUI. It is shared by the availability observer and the
     * one-shot read in the cast button handler.
     */
    private val castDevices by lazy {
        getCastDevices(this, mediaRouter).asLiveData()
    }

    // region Activity lc.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        setContentView(binding.root)
        val videoId = intent?.extras?.getString("video_key")
        val videoTitle = intent?.extras?.getString("VIDEO_TITLE")
        val ksToken = intent?.extras?.getString("token_key")
        // The true default applies only when the intent or its extras are null. With extras
        // present but this key absent, getBoolean returns false.
        val hasPurchased: Boolean = intent?.extras?.getBoolean("HAS_PURCHASED_KEY") ?: true
        // Uses the same key the result intents write, so a caller can pass back the value it
        // received.
        val isPlaying: Boolean = intent?.extras?.getBoolean(IS_PLAYING_KEY) ?: false
        setupPlayerUI(videoId, ksToken, videoTitle, hasPurchased, isPlaying)

        // Registered after the player is configured, so manager callbacks find binding.videoPlayer
        // already set up.
        videoCastingManager.setListener(this)
    }

    private fun setupPlayerUI(
        videoId: String?,
        ksToken: String?,
        videoTitle: String?,
        hasPurchased: Boolean,
        isPlaying: Boolean,
    ) {
        castDevices.observe(this) {
            // A null or empty device list disables casting, and any non-empty list enables it.
            binding.videoPlayer.setCastingAvailableState(!it.isNullOrEmpty())
        }
        with(binding.videoPlayer) {
            // Starts playback at once only when the caller reports it was playing and an id
            // exists. A missing title or token becomes an empty string.
            if (isPlaying && videoId != null) {
                onStartPlayingLocally(
                    castPosition = null,
                    id = videoId,
                    title = videoTitle ?: "",
                    ksToken = ksToken ?: "",
                    playState = CastingPlayState.PLAYING,
                    showAds = false,
                )
            }
            setHasPurchasedGame(
                if (hasPurchased) PayPerViewPurchaseState.PURCHASED else PayPerViewPurchaseState.NOT_PURCHASED,
            )

            // The playing flag is read into the result before the player is destroyed, so it
            // reflects the state at the moment of the tap.
            closeButton?.setOnClickListener {
                val resultData = Intent().apply {
                    putExtra(IS_PLAYING_KEY, isPlayingLocally)
                }
                setResult(RESULT_CODE_CLOSED, resultData)
                destroyPlayerAndResetLocalState()
                finish()
            }

            // Behaves exactly like the close button and returns the same result code.
            fullScreenButton?.setOnClickListener {
                val resultData = Intent().apply {
                    putExtra(IS_PLAYING_KEY, isPlayingLocally)
                }
                setResult(RESULT_CODE_CLOSED, resultData)
                destroyPlayerAndResetLocalState()
                finish()
            }

            // Keeps landscape for the first five seconds, then follows the sensor, so turning to
            // portrait can reach onConfigurationChanged.
            delayOnMainThread(5000L) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }

            playPauseButton?.setOnClickListener {
                hidePlayerButtonsIn3Sec()
                // Branch order matters: while casting, the tap controls the remote device. An
                // unprepared player is started fresh, and only a prepared local player is toggled.
                when {
                    videoCastingManager.isCasting() -> {
                        videoCastingManager.playOrPause()
                    }
                    !isPrepared -> {
                        if (videoId != null) {
                            onStartPlayingLocally(
                                castPosition = null,
                                id = videoId,
                                title = videoTitle ?: "",
                                ksToken = ksToken ?: "",
                                playState = CastingPlayState.PLAYING,
                                showAds = false,
                            )
                        }
                    }
                    else -> {
                        playKit?.let { playKit ->
                            if (isPlayingLocally) {
                                playKit.pause()
                            } else {
                                playKit.play()
                            }
                        }
                    }
                }
            }
            castButton?.setOnClickListener {
                hidePlayerButtonsIn3Sec()

                // Reads the device list once per tap. If devices exist but there is no current
                // media item or it has no ks, the tap does nothing.
                castDevices.observeOnce(this@PayPerViewLiveGameActivity) {
                    if (it.isNotEmpty()) {
                        // The title comes from videoTitle unless it is null or blank. It then
                        // falls back to the media item's title, then to an empty string.
                        playKit?.currentMediaItem?.let { mediaItem ->
                            mediaItem.ks?.let { ks ->
                                videoCastingManager.stopCastingOrShowDialog(
                                    context = this@PayPerViewLiveGameActivity,
                                    id = mediaItem.entryID,
                                    title = videoTitle.ifNullOrBlank(mediaItem.title ?: ""),
                                    ksToken = ks,
                                    videoPlayer = this@with,
                                    showAds = false,
                                )
                            }
                        }
                    } else {
                        this@PayPerViewLiveGameActivity.toast(R.string.no_casting_available, true)
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only portrait finishes the activity, with the orientation-change result code. Landscape
        // changes are ignored.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val resultData = Intent().apply {
                putExtra(IS_PLAYING_KEY, binding.videoPlayer.isPlayingLocally)
            }
            setResult(RESULT_CODE_ORIENTATION_CHANGE, resultData)
            finish()
        }
    }

    override fun onDestroy() {
        // Also runs after a button close, which has already destroyed the player before finish.
        binding.videoPlayer.destroyPlayerAndResetLocalState()
        super.onDestroy()
    }
    // endregion

    // region CastingStateListener -
    override fun onShowCastingDialog(castingState: CastingPlayState) {
        // Casting callbacks can arrive after the activity is gone, so each one is wrapped in
        // runIfNotDestroyed.
        runIfNotDestroyed {
            val devicePicker = DevicePicker(this)
            val pickerDialog = devicePicker.getPickerDialog(
                "Select device",
            ) { parent, _, position, _ ->
                videoCastingManager.savedDevice = parent.getItemAtPosition(position) as ConnectableDevice
                videoCastingManager.savedDevice?.addListener(
                    videoCastingManager
                )
                videoCastingManager.savedDevice?.connect()
            }
            pickerDialog.show()
        }
    }

    override fun onStartPlayingLocally(
        castPosition: Long?,
        id: String,
        title: String,
        ksToken: String,
        playState: CastingPlayState,
        showAds: Boolean,
    ) {
        runIfNotDestroyed {
            with(binding.videoPlayer) {
                // Always loads as live content. castPosition and playState from the callback are
                // not used here.
                loadTokenAndPlay(
                    embedCode = id,
                    isLive = true,
                    ksToken = ksToken,
                    showAds = showAds,
                    title = title,
                )
            }
        }
    }

    override fun onLoadingCasting(deviceName: String, castingState: CastingPlayState) {
        runIfNotDestroyed {
            val videoPlayer = binding.videoPlayer
            videoPlayer.setCastingStateAndDeviceName(deviceName, castingState)
        }
    }

    override fun onStartCasting(deviceName: String, castingState: CastingPlayState) {
        runIfNotDestroyed {
            // Local playback is paused before the view shows the casting state, so audio does not
            // play on both outputs.
            binding.videoPlayer.pauseAndSetLocalStateToIdle()
            binding.videoPlayer.setCastingStateAndDeviceName(deviceName, castingState)
        }
    }

    override fun onPausedCasting(deviceName: String, castingState: CastingPlayState) {
        runIfNotDestroyed {
            binding.videoPlayer.setCastingStateAndDeviceName(deviceName, castingState)
        }
    }

    override fun onStopCasting(castingState: CastingPlayState) {
        runIfNotDestroyed {
            // No device is connected once casting stops, so the device name is cleared to an empty
            // string.
            binding.videoPlayer.setCastingStateAndDeviceName("", castingState)
        }
    }
    // endregion

    companion object {
        /**
         * Both result intents carry the playing flag under this key. The two result codes tell the
         * caller whether the user closed the player or rotated to portrait.
         */
        const val IS_PLAYING_KEY: String = "is_playing_key"
        const val RESULT_CODE_CLOSED: Int = 2340
        const val RESULT_CODE_ORIENTATION_CHANGE: Int = 2360
    }
}
