/*
 * Wraps an AMG PlayKit player in a FrameLayout with its own overlay controls, and keeps those
 * controls in step with the player and with state pushed in by callers. Seven MutableStateFlows
 * are merged into combinedPlayerState, which observePlayerState collects on the main thread to set
 * every icon, label and visibility in one pass. The player feeds playState and errorState through
 * the listener callbacks and moves the seekbar through the control interface, while callers feed
 * live, purchase and casting state through setters and loadTokenAndPlay. Collection stops on
 * detach and restarts on attach, and destroyPlayerAndResetLocalState releases the player and the
 * Mux tracker.
 */
package com.cylano.official.media_player

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.cylano.official.R
import com.cylano.official.data.model.CastingPlayState
import com.cylano.official.data.model.CombinedPlayerState
import com.cylano.official.data.model.PayPerViewPurchaseState
import com.cylano.official.databinding.LayoutStreamgVideoplayerBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.util.extensions.isNetworkAvailable
import com.cylano.official.util.extensions.onChanged
import com.mux.stats.sdk.muxkalturasdk.MuxStatsKaltura
import com.streamamg.amg_playkit.AMGPlayKit
import com.streamamg.amg_playkit.constants.AMGMediaType
import com.streamamg.amg_playkit.constants.AMGPlayKitPlayState
import com.streamamg.amg_playkit.interfaces.AMGControlInterface
import com.streamamg.amg_playkit.interfaces.AMGPlayKitListener
import com.streamamg.amg_playkit.models.AMGPlayKitError
import com.streamamg.amg_playkit.models.AMGPlayKitState
import com.streamamg.amg_playkit.models.AMGPlayerState
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as its own AMGPlayKitListener, so the player's play, stop and error events arrive in the
 * overrides further down.
 */
class StreamAmgPlayer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : FrameLayout(context, attributeSet, defAttrStyle),
    AMGPlayKitListener {
    /**
     * Set to true by the first loadTokenAndPlay call and never set back to false in this class.
     */
    var isPrepared = false

    /**
     * Replaced on each load, and the previous tracker is released first so two trackers never
     * report the same player.
     */
    private var muxTracking: MuxStatsKaltura? = null
    /**
     * Runs on Dispatchers.Main, so the jobs started here can touch views directly.
     */
    private val viewScope = CoroutineScope(Dispatchers.Main)
    /**
     * Kept so onAttachedToWindow can tell whether a collector is still running and avoid starting
     * a second one.
     */
    private var observeJob: Job? = null
    /**
     * Comes from the inflated layout in init, not from a constructor argument.
     */
    var playKit: AMGPlayKit?
    var binding: LayoutStreamgVideoplayerBinding?

    private val isLiveVideo = MutableStateFlow(true)
    /**
     * Starts as LOADING, which counts as loading below, so the spinner shows and the controls stay
     * hidden until a caller sets a purchase state.
     */
    private val ppvPurchaseState = MutableStateFlow(PayPerViewPurchaseState.LOADING)
    private val castingAvailable = MutableStateFlow(false)
    private val castingPlayState = MutableStateFlow(CastingPlayState.NOT_CASTING)
    private val showPlayerButtons = MutableStateFlow(true)
    /**
     * Null until the player reports its first play or stop event.
     */
    private val playState = MutableStateFlow<AMGPlayKitState?>(null)
    private val errorState = MutableStateFlow<AMGPlayKitError?>(null)
    /**
     * Only read when a new snapshot is rendered, so setting it alone does not refresh the casting
     * label.
     */
    var connectedCastDevice: String = ""

    /**
     * The list overload of combine hands the latest values over as an array in list order, so the
     * indices below must match the list. Every StateFlow already holds a value, so a snapshot is
     * emitted at once. distinctUntilChanged drops a snapshot that equals the one before it.
     */
    val combinedPlayerState by lazy {
        combine(
            listOf(
                isLiveVideo,
                ppvPurchaseState,
                castingAvailable,
                castingPlayState,
                showPlayerButtons,
                playState,
                errorState
            )
        ) { args: Array<Any?> ->
            val isLive = args[0] as Boolean
            val ppvState = args[1] as PayPerViewPurchaseState
            val castAvailable = args[2] as Boolean
            val castState = args[3] as CastingPlayState
            val showButtons = args[4] as Boolean
            // A safe cast is used because these two flows start as null; a plain cast would throw
            // on the first snapshot.
            val playState = args[5] as? AMGPlayKitState
            val error = args[6] as? AMGPlayKitError

            CombinedPlayerState(
                isLive, ppvState, castAvailable, castState, showButtons, playState, error
            )
        }.distinctUntilChanged()
    }

    /**
     * Lazy so the binding, which init assigns, is read once on first use and not during field
     * setup.
     */
    val closeButton: ImageView? by lazy {
        binding?.closeButton
    }
    val castButton: ImageView? by lazy {
        binding?.castButton
    }
    val fullScreenButton: ImageView? by lazy {
        binding?.fullscreenButton
    }
    val playPauseButton: ImageView? by lazy {
        binding?.playPauseButton
    }
    val notPurchasedText: TextView? by lazy {
        binding?.notPurchasedText
    }

    private var hideButtonsJob: Job? = null
    /**
     * Shows the controls at once and cancels any running timer, so repeated calls restart the
     * three-second countdown instead of stacking hides.
     */
    fun hidePlayerButtonsIn3Sec() {
        showPlayerButtons.value = true
        hideButtonsJob?.cancel()

        hideButtonsJob = viewScope.launch {
            delay(3000)
            showPlayerButtons.value = false
        }
    }

    /**
     * Media length in milliseconds as last reported through changeMediaLength.
     */
    private var currentDuration: Long? = null

    /**
     * Lazy because init passes it to the player before the later field initialisers would
     * otherwise run.
     */
    private val controlCallbacks by lazy {
        object : AMGControlInterface {

            override fun play() {

            }

            override fun pause() {

            }

            /**
             * Converts milliseconds to whole seconds for the slider and resets out-of-range values
             * to 0. For example, 65_500 gives 65f, but any value at or below 0, or above valueTo,
             * becomes 0f.
             */
            override fun changePlayHead(position: Long) {
                binding?.seekbar?.value = (position / 1000).toFloat()
                    .takeIf { it > 0 && it <= binding?.seekbar?.valueTo ?: 0f } ?: 0f

                binding?.currentProgressText?.text = mapLongToStringTime(position)
            }

            /**
             * The slider end is kept at least 1 so the range is never empty. For example, 800 ms
             * gives 1f and 125_000 ms gives 125f.
             */
            override fun changeMediaLength(length: Long) {
                Timber.tag("~!").d("changeMediaLength length: $length")
                currentDuration = length

                binding?.seekbar?.valueFrom = 0f
                binding?.seekbar?.valueTo = if (length <= 1000L) {
                    1f
                } else {
                    (length / 1000).toFloat()
                }

                binding?.durationText?.text = mapLongToStringTime(length)
            }
        }
    }

    ///
    /// /// INIT
    ///
    init {
        // Passing this with attachToParent true adds the inflated layout straight into this
        // FrameLayout.
        binding = LayoutStreamgVideoplayerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // The !! cannot fail because binding was assigned on the line above.
        playKit = binding!!.amgPlayer
        playKit?.createPlayer(context)
        playKit?.setControlInterface(controlCallbacks)
        playKit?.setListener(this)

        // Collection starts at construction, before attach. Click wiring waits for attach so
        // findViewTreeLifecycleOwner can find an owner in the view tree.
        observePlayerState()
        doOnAttach { setupPlayerClickListeners() }
    }

    fun setCastingAvailableState(castingAvailable: Boolean) {
        this.castingAvailable.value = castingAvailable
    }

    fun setCastingPlayState(castingPlayState: CastingPlayState) {
        this.castingPlayState.value = castingPlayState
    }

    fun setHasPurchasedGame(hasPurchased: PayPerViewPurchaseState) {
        ppvPurchaseState.value = hasPurchased
    }

    private fun observePlayerState() {
        observeJob = viewScope.launch {
            // Rebuilds the whole overlay from each snapshot, so every view state is derived here
            // and nowhere else.
            combinedPlayerState.collectLatest { combinedPlayerState ->
                Timber.tag("^^^").d("combinedPlayerState: $combinedPlayerState")

                binding?.apply {
                    val amgState = combinedPlayerState.playState?.state
                    val castButtonResource =
                        if (combinedPlayerState.castingPlayState == CastingPlayState.NOT_CASTING) {
                            R.drawable.ic_cast_inactive
                        } else {
                            R.drawable.ic_cast_active
                        }
                    // A cast session counts as playing, so the icon follows the remote device
                    // while casting.
                    val isPlaying =
                        combinedPlayerState.castingPlayState == CastingPlayState.PLAYING || amgState == AMGPlayerState.Playing
                    val playPauseButtonResource = if (isPlaying) {
                        R.drawable.ic_round_pause
                    } else {
                        R.drawable.ic_round_play
                    }
                    // Any one true flag means loading, including the AMG Play state and a purchase
                    // state that is still loading.
                    val isLoading = listOf(
                        amgState == AMGPlayerState.Loading,
                        amgState == AMGPlayerState.Play,
                        amgState == AMGPlayerState.Buffering,
                        combinedPlayerState.castingPlayState == CastingPlayState.LOADING,
                        combinedPlayerState.ppvPurchaseState == PayPerViewPurchaseState.LOADING
                    ).any { it }
                    val isCasting = listOf(
                        combinedPlayerState.castingPlayState == CastingPlayState.PLAYING,
                        combinedPlayerState.castingPlayState == CastingPlayState.PAUSED
                    ).any { it }

                    // Read only when a snapshot arrives, so a change of destination on its own
                    // does not re-render.
                    val isOnPPVScreen =
                        GlobalState.currentDestination == R.id.ppv_fragment

                    // All four must hold. While loading, in error or before purchase, the controls
                    // stay hidden even if the timer has not run out.
                    val showPlayPauseAndFullscreenButtons = listOf(
                        combinedPlayerState.showPlayerButtons,
                        amgState != AMGPlayerState.Error,
                        !isLoading,
                        // Only once the purchase has completed
                        combinedPlayerState.ppvPurchaseState == PayPerViewPurchaseState.PURCHASED
                    ).all { it }

                    // This and showPlayPauseButtons are exclusive, because one needs a non-live
                    // video and the other a live one.
                    val showMediaControlButtons =
                        showPlayPauseAndFullscreenButtons && !combinedPlayerState.isLive && !isCasting

                    val showPlayPauseButtons =
                        showPlayPauseAndFullscreenButtons && combinedPlayerState.isLive

                    castButton.alpha = if (combinedPlayerState.castingAvailable) {
                        1.0f
                    } else {
                        0.5f
                    }

                    castButton.setImageResource(castButtonResource)
                    playPauseButton.setImageResource(playPauseButtonResource)

                    isCastingText.visibility = if (isCasting) View.VISIBLE else View.GONE
                    isCastingText.text = if (!connectedCastDevice.isBlank()) {
                        "Casting to $connectedCastDevice"
                    } else {
                        "Casting"
                    }

                    notPurchasedText.visibility =
                        if (combinedPlayerState.ppvPurchaseState == PayPerViewPurchaseState.NOT_PURCHASED &&
                            combinedPlayerState.isLive &&
                            isOnPPVScreen
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    // Casting keeps these shown even after the hide timer has turned
                    // showPlayerButtons off.
                    listOf(
                        castButton,
                        playPauseButton,
                        fullscreenButton,
                        dimmer
                    )
                        .forEach {
                            it.visibility = if (showPlayPauseButtons || showMediaControlButtons || isCasting) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }

                    // Seeking controls appear only for non-live video that is not being cast.
                    listOf(skipBackButton, skipForwardButton, seekbar, currentProgressDivider, currentProgressText, durationText).forEach {
                        it.visibility = if (showMediaControlButtons) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    loadingSpinner.visibility = if (isLoading) View.VISIBLE else View.GONE
                    // Hidden on the PPV screen and whenever the main controls are hidden.
                    closeButton.visibility = if (isOnPPVScreen || !showPlayPauseAndFullscreenButtons) View.GONE else View.VISIBLE

                    errorDescription.visibility = if (amgState == AMGPlayerState.Error) View.VISIBLE else View.GONE
                    errorIcon.visibility = if (amgState == AMGPlayerState.Error) View.VISIBLE else View.GONE
                    // With no network, the local message replaces whatever message the player
                    // gave.
                    errorDescription.text = if (!isNetworkAvailable(context)) {
                        context.getString(R.string.video_player_network_error_message)
                    } else {
                        combinedPlayerState.error?.errorMessage
                    }
                }
            }
        }
    }

    private fun setupPlayerClickListeners() {
        binding?.apply {
            // Tapping the overlay toggles the controls. Showing them goes through the timer so
            // they hide again after three seconds.
            activateButtons.setOnClickListener {
                if (!showPlayerButtons.value) {
                    hidePlayerButtonsIn3Sec()
                } else {
                    showPlayerButtons.value = false
                }
            }

            skipForwardButton.setOnClickListener {
                hidePlayerButtonsIn3Sec()
                playKit?.skipForward()
            }

            skipBackButton.setOnClickListener {
                hidePlayerButtonsIn3Sec()
                playKit?.skipBackward()
            }

            // The fromUser check ignores the changes that changePlayHead makes, so only drags
            // seek. The slider is in seconds and scrub takes milliseconds, so 42f becomes 42_000.
            seekbar.onChanged(
                root.findViewTreeLifecycleOwner() ?: ProcessLifecycleOwner.get()
            ) { _, value, fromUser ->
                if (fromUser) {
                    hidePlayerButtonsIn3Sec()
                    playKit?.scrub((value * 1000).toLong())
                }
            }
        }
    }

    /**
     * Releases both the player and the Mux tracker; muxTracking keeps its reference afterwards.
     */
    fun destroyPlayerAndResetLocalState() {
        playKit?.destroyPlayer()
        muxTracking?.release()
    }

    /**
     * Pauses, marks the player Idle, rewinds to 0 and serves an empty advert URL, in that order.
     */
    fun pauseAndSetLocalStateToIdle() {
        playKit?.pause()
        playKit?.setCurrentPlayerState(AMGPlayerState.Idle)
        playKit?.scrub(0L)
        playKit?.serveAdvert("")
    }

    /**
     * Sets the live flag first so the overlay switches mode before the media loads, then starts
     * Mux tracking and loads the media.
     */
    fun loadTokenAndPlay(
        embedCode: String,
        isLive: Boolean,
        ksToken: String,
        castPosition: Long? = null,
        showAds: Boolean,
        title: String? = null
    ) {
        isPrepared = true

        this.isLiveVideo.value = isLive

        if (playKit != null) {
            val mediaUrl = MEDIA_WEB_PLAYER_URL_PREFIX + embedCode
            // The media page URL replaces the placeholder token, and a random number up to 999998
            // is added at the end of the correlator parameter.
            val vastTagUrl =
                VAST_AD_TAG_URL.replace("[placeholder]", mediaUrl) + Random().nextInt(999999)

            // The old tracker is released before a new one is made for the current media item.
            muxTracking?.release()
            muxTracking =
                playKit!!.player.trackVideoForMux(playKit!!.context, playKit!!.currentMediaItem, title)

            if (isLive) {
                playKit!!.loadMedia(
                    SERVICE_URL,
                    embedCode,
                    ksToken,
                    mediaType = AMGMediaType.Live
                )
            } else {
                // The advert is served only when playback starts from the beginning, meaning no
                // cast position or a position of 0, and ads are enabled.
                if (
                    (castPosition == null || castPosition == 0L) &&
                    showAds
                ) {
                    playKit!!.serveAdvert(vastTagUrl)
                }

                playKit!!.loadMedia(
                    SERVICE_URL,
                    embedCode,
                    ksToken,
                    startPosition = castPosition ?: 0L
                )
                // Moves the slider to the start position in seconds at once, so 90_000 ms shows as
                // 90f.
                binding?.seekbar?.value = ((castPosition ?: 0L) / 1000).toFloat()
            }
        } else {
            playKit?.createPlayer(context)
        }
    }

    /**
     * Restarts collection after a detach cancelled it; the isActive check stops a second collector
     * while the one started in init is still running.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (observeJob?.isActive != true) {
            observePlayerState()
        }
    }

    /**
     * Cancels only the collector; the player and any hide timer are left running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observeJob?.cancel()
        Timber.tag("^^").d("StreamAMG view detached from window")
    }

    fun isFullScreen(): Boolean {
        return playKit?.isFullScreen() ?: false
    }

    fun minimize() {
        playKit?.minimise()
    }

    /**
     * Each play event re-shows the controls and restarts the hide timer.
     */
    override fun playEventOccurred(state: AMGPlayKitState) {
        playState.value = state
        super.playEventOccurred(state)
        hidePlayerButtonsIn3Sec()
    }

    /**
     * Nothing here clears errorState, so the last error stays in the snapshots until another error
     * replaces it.
     */
    override fun errorOccurred(error: AMGPlayKitError) {
        errorState.value = error
        super.errorOccurred(error)
    }

    override fun stopEventOccurred(state: AMGPlayKitState) {
        playState.value = state
        super.stopEventOccurred(state)
    }

    /**
     * Asks the player directly and ignores the cast state, unlike isPlaying in observePlayerState.
     */
    val isPlayingLocally: Boolean
        get() {
            return playKit?.playState() == AMGPlayKitPlayState.playing
        }

    fun initialiseSensor(videoPlayerActivity: Activity, enable: Boolean) {
        playKit?.initialiseSensor(videoPlayerActivity, enable)
    }

    /**
     * Pads single-digit values with a leading zero, so 5 gives "05" and 12 gives "12".
     */
    private fun paddedInt(toPad: Int): String {
        val initStr = toPad.toString()
        return if (initStr.length == 1) {
            "0$initStr"
        } else {
            initStr
        }
    }

    /**
     * Drops the hours field when it is zero. For example, 3_725_000 ms is 3725 s, which is 62
     * minutes, so 1 hour, 2 minutes and 5 seconds give "01:02:05", while 65_000 ms gives "01:05".
     */
    internal fun mapLongToStringTime(time: Long): String {
        val secondsInTotal: Int = time.toInt() / 1000
        val minutesInTotal = secondsInTotal / 60
        val hours = minutesInTotal / 60
        val minutes = minutesInTotal - (hours * 60)
        val seconds = secondsInTotal - (minutes * 60) - (hours * 3600)

        val hoursString = if (hours > 0) "${paddedInt(hours)}:" else ""
        val minsString = paddedInt(minutes)
        val secsString = paddedInt(seconds)

        return hoursString + minsString + ":" + secsString
    }

    fun pause() {
        playKit?.pause()
    }

    /**
     * SERVICE_URL is the endpoint that both loadMedia calls use, and VAST_AD_TAG_URL ends in an
     * empty correlator parameter that loadTokenAndPlay fills in.
     */
    companion object {
        const val MEDIA_WEB_PLAYER_URL_PREFIX = "https://player.club.example/media/"
        const val PARTNER_ID = 3000504
        const val SERVICE_URL = "https://open." + "http." + "mp.streamamg.com"

        const val VAST_AD_TAG_URL =
            "https://pubads.g.doubleclick.net/gampad/live/ads?iu=/NETWORK_CODE/app_video_exclusive&description_url=[placeholder]&tfcd=0&npa=0&sz=550x310&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator="
    }
}
