/*
 * Runs the video detail screen. It works out which video and playlist to show, then builds either
 * a live-match layout or an on-demand layout. Playback goes through the casting manager, which
 * plays locally or on a cast device and reports back through the CastingStateListener callbacks
 * below. resetVideo is the central switch point: it caches the current video, refreshes the share
 * and playlist controls, prepares live audio or the saved-videos list, and fetches a token before
 * the player starts. When playback ends, the next video chosen by getNextVideo appears in an
 * up-next overlay whose countdown follows the activity lifecycle. Leaving the screen on a live
 * video can hand over to live audio.
 */
package com.cylano.official.video.detail

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.media.MediaRouter
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.audio.LiveAudio
import com.cylano.official.audio.pauseAudio
import com.cylano.official.audio.playOrPauseAudio
import com.cylano.official.audio.setAudioData
import com.cylano.official.data.datastore.CastDataStoreManager
import com.cylano.official.data.model.ArsenalAudio
import com.cylano.official.data.model.CastingPlayState
import com.cylano.official.data.model.CastingStateListener
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.PayPerViewPurchaseState
import com.cylano.official.data.model.Playlist
import com.cylano.official.data.model.StreamSavedVideosListResult
import com.cylano.official.data.model.toVideo
import com.cylano.official.databinding.ActivityVideoDetailBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.match_center.MatchCenterFragment
import com.cylano.official.media_player.VideoCastingManager
import com.cylano.official.media_player.getCastDevices
import com.cylano.official.media_player.setCastingStateAndDeviceName
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.DynamicLink
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.invisible
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.observeOnce
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.prepareVsTitle
import com.cylano.official.util.extensions.runIfNotDestroyed
import com.cylano.official.util.extensions.showShareDialog
import com.cylano.official.util.extensions.start
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.visible
import com.cylano.official.util.safeRun
import com.cylano.official.util.ui.ProgressHandler
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import com.cylano.official.video.category.updateButtonUI
import com.cylano.official.video.category.setPlaylistToggleButtonState
import com.cylano.official.video.checkIfPlayingIsAllowed
import com.cylano.official.video.containsEntryId
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.DevicePicker
import com.streamamg.amg_playkit.models.AMGPlayerState
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * resetVideo and onHideOnNextOverlay are overrides, so code outside this class can switch the
 * video or dismiss the overlay through the same paths the activity uses itself.
 */
@AndroidEntryPoint
class VideoDetailActivity :
    Hilt_VideoDetailActivity(),
    CastingStateListener,
    VideoPlaylistFragment.Listener,
    MyPlaylistFragment.Listener,
    DynamicLink.DynamicLinkListener {

    @Inject
    lateinit var videoCastingManager: VideoCastingManager

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    @Inject
    lateinit var castDataStoreManager: CastDataStoreManager

    /**
     * Holds the analytics object itself; some calls below use this field and others name
     * ArsenalAnalytics directly, and both reach the same object.
     */
    val analytics = ArsenalAnalytics

    override var screenNameForTracking: String = "Video player"
    override var swrveScreenName: String = "Video player"
    /**
     * Taken from the runtime class, so a subclass would report its own name.
     */
    override val screenClassForTracking: String = javaClass.simpleName

    private val viewModel: VideoDetailViewModel by viewModels()
    private val videoViewModel: VideoViewModel by viewModels()

    /**
     * Created on first use, which happens when castDevices is first observed in
     * setupCastingAndPlayerState.
     */
    private val mediaRouter: MediaRouter by lazy {
        MediaRouter.getInstance(this)
    }

    /**
     * Observed for the whole activity lifetime to toggle the cast button, and once more on each
     * cast button click.
     */
    private val castDevices by lazy {
        getCastDevices(this, mediaRouter).asLiveData()
    }

    /**
     * The video currently shown. It is set by setVideoAndPlayList and by resetVideo, and read by
     * nearly every analytics call, by getNextVideo and by the share button. It may be null until
     * the async load in onCreate finishes, which is why readers use safe calls.
     */
    internal var cachedVideoInfo: Video? = null
    /**
     * Written only by getNextVideo. While it is null, the end of playback starts no countdown and
     * stopping a cast does not switch videos.
     */
    private var upNextCachedVideoInfo: Video? = null
    /**
     * Set once when the screen loads; getNextVideo reads it only in its stream-playlist branch.
     */
    private var playlist: Playlist? = null
    /**
     * Empty until fetchKsToken succeeds once. A later failed fetch leaves the previous value in
     * place, and that value is what launchVideoPlayer passes on.
     */
    internal var cachedKsToken: String = ""

    /**
     * Controls the up-next countdown; null whenever no countdown is running, so pause and resume
     * calls then do nothing.
     */
    private var upNexHandler: ProgressHandler? = null
    /**
     * Filled asynchronously by fetchLiveAudio; playLiveAudio does nothing while it is still null.
     */
    private var cachedLiveAudio: LiveAudio? = null

    /**
     * First touched by setContentView in onCreate, so every later binding access reuses the same
     * inflated view tree.
     */
    private val binding by lazy { ActivityVideoDetailBinding.inflate(layoutInflater) }

    /**
     * These launch values are each computed once, on first read. liveMatch alone decides between
     * the match-centre layout and the on-demand layout.
     */
    private val video: Video? by lazy { VideoProvider() }
    private val liveMatch: Match? by lazy { LiveMatchProvider() }
    internal val showUpNextPlaylist: Boolean by lazy { ShowUpNextPlaylistProvider() }
    private val openedFromScreenName: String? by lazy { OpenedFromScreenNameProvider() }
    private val openedFromScreenClass: String? by lazy { OpenedFromScreenClassProvider() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        checkIfUserIsLoggedIn()

        binding.run {
            // Hidden until setupUI decides visibility once the asynchronous video and playlist
            // lookup completes.
            playlistsTabLayout.isVisible = false
        }

        // Runs asynchronously, so the listeners attached below exist before any video is known and
        // must cope with a null cachedVideoInfo.
        setVideoAndPlayList()

        setupClickListeners()
        setupCastingAndPlayerState()
        // Registers this activity for the casting callbacks (onStartCasting, onStopCasting and the
        // rest) that drive the player UI.
        videoCastingManager.setListener(this)
        setupOnNextOverflow()
    }

    private fun setVideoAndPlayList() {
        lifecycleScope.launch {
            // With an "entryid" extra, the video is fetched from the stream API. If no extra is
            // given, or the fetch returns null, the lazily provided launch video is used instead.
            val entryId = intent.getStringExtra("entryid")
            cachedVideoInfo = if (entryId == null) video else videoViewModel.getVideoFromStream(entryId) ?: video
            // Tries the playlist sources in order: the global video data's playlist, then the
            // resolved video's own playlist, then the latest playlist. A failed latest-playlist
            // call yields null.
            val finalList = GlobalState.videoData?.playlist ?: cachedVideoInfo?.playlist
                ?: videoViewModel.getLatestPlaylist().getOrNull()
            playlist = finalList
            // Skips all UI work if the coroutine's scope was cancelled while the lookups above
            // were suspended.
            if (isActive) {
                setupUI(binding, finalList)
                // Playback only begins here, and only when a video was resolved; with none, the
                // screen stays without a playing video.
                cachedVideoInfo?.also { video ->
                    resetVideo(video)
                }
            }
        }
    }

    private fun setupUI(binding: ActivityVideoDetailBinding, finalList: Playlist?) {
        listOf(
            binding.playlistsTabLayout,
            binding.playlistsViewPager,
            binding.playlistToggleButton.root
        ).forEach {
            // The playlist controls show only for an on-demand video. For example, no live match
            // and a type of "Press Conference" hides all three views, and so does any live match.
            it.isVisible = liveMatch == null && cachedVideoInfo?.type != "Press Conference"
        }
        // A live match gets the match centre; otherwise the on-demand layout is built from the
        // resolved playlist.
        liveMatch?.let {
            setupLiveMatchUi(it)
        } ?: setupVideoOnDemandUi(binding, finalList)
    }

    private fun setupVideoOnDemandUi(binding: ActivityVideoDetailBinding, finalList: Playlist?) {
        safeRun {
            // With a null playlist no on-demand UI is built, and the views keep the state setupUI
            // gave them.
            finalList?.let { VideoOnDemandUiSetup(binding, this@VideoDetailActivity, it)() }
        }
    }

    /**
     * The button is flipped at once, without waiting for the view model to confirm the change.
     */
    internal fun addToPlaylist(video: Video) {
        videoViewModel.addToPlaylist(video)
        val button = binding.playlistToggleButton.button
        updateButtonUI(this, true, true, button)
    }

    internal fun removeFromPlaylist(video: Video) {
        videoViewModel.removeFromPlaylist(video)
        val button = binding.playlistToggleButton.button
        updateButtonUI(this, false, true, button)
    }

    /**
     * Does nothing while no video is cached, so the button keeps whatever state it had before.
     */
    private fun setupShareButton() {
        cachedVideoInfo?.let { videoInfo ->
            binding.shareButton.apply {
                root.setOnClickListener {
                    ArsenalAnalytics.trackVideoShared(
                        GlobalState.uniqueId,
                        videoInfo.id
                    )
                    // The shortened link arrives later in onAvailable, because this activity is
                    // passed as the dynamic link listener.
                    DynamicLink().getSharingUrlForField(videoInfo.getShareUrlWithTracking(), this@VideoDetailActivity)
                }
                icon.setImageResource(R.drawable.ic_share)
                icon.setColorFilter(getColorCompat(R.color.white))
                label.text = root.context.getString(R.string.share_button)
                // Hidden for live videos and whenever the tracking share URL is empty.
                root.isVisible = videoInfo.getShareUrlWithTracking().isNotEmpty() && videoInfo.live.not()
            }
        }
    }

    private fun close() {
        toast(R.string.video_missing_param)
        finish()
    }

    /**
     * Called first in onCreate so a logged-out user sees the error and the screen closes.
     */
    private fun checkIfUserIsLoggedIn() {
        if (GlobalState.isUserLoggedIn.not()) {
            toast(R.string.error_login_and_try_again)
            finish()
        }
    }

    override fun onStart() {
        binding.videoPlayer.setHasPurchasedGame(PayPerViewPurchaseState.PURCHASED)
        // Uses the launch video's title, not cachedVideoInfo, so the value stays the same after
        // resetVideo switches to another video.
        params = mapOf("video_title" to (video?.title ?: ""))
        super.onStart()
    }

    private fun setupClickListeners() {
        binding.videoPlayer.apply {
            // Toggles full screen: from full screen it minimizes, otherwise it asks playKit to go
            // full screen. Each direction sends its own analytics event.
            fullScreenButton?.setOnClickListener {
                if (isFullScreen()) {
                    minimize()
                    analytics.trackMinimize(
                        PAGE_NAME,
                        cachedVideoInfo?.title,
                        cachedVideoInfo?.category,
                        getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                        cachedVideoInfo?.live ?: false
                    )
                } else {
                    playKit?.fullScreen()
                    analytics.trackMaximize(
                        PAGE_NAME,
                        cachedVideoInfo?.title,
                        cachedVideoInfo?.category,
                        getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                        cachedVideoInfo?.live ?: false
                    )
                }
            }
            // In full screen the close button only minimizes. Otherwise it reports the screen the
            // user came from, finishes, and then tries to start live audio for the cached video.
            closeButton?.setOnClickListener {
                if (isFullScreen()) {
                    minimize()
                    analytics.trackMinimize(
                        PAGE_NAME,
                        cachedVideoInfo?.title,
                        cachedVideoInfo?.category,
                        getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                        cachedVideoInfo?.live ?: false
                    )
                } else {
                    openedFromScreenName?.let {
                        ArsenalAnalytics.openScreen(
                            it,
                            openedFromScreenClass.orEmpty()
                        )
                    }
                    finish()
                    cachedVideoInfo?.let { playLiveAudio(it) }
                }
            }
        }
    }

    private fun setupCastingAndPlayerState() {
        castDevices.observe(this) {
            // Casting is offered only while at least one device is found; a null or empty list
            // disables it.
            binding.videoPlayer.setCastingAvailableState(it.isNullOrEmpty().not())
        }
        binding.videoPlayer.apply {
            castButton?.setOnClickListener {
                // Subscribes once per click, so the device observer handles only the next emitted
                // device list.
                castDevices.observeOnce(this@VideoDetailActivity, CastDevicesObserver(this, this@VideoDetailActivity))
            }
            playPauseButton?.setOnClickListener {
                hidePlayerButtonsIn3Sec()
                // While casting, the toggle goes to the remote device. Otherwise it acts on the
                // local player using isPlayingLocally, and does nothing if playKit is null.
                if (videoCastingManager.isCasting()) videoCastingManager.playOrPause()
                else playKit?.also {
                    if (isPlayingLocally) {
                        it.pause()
                        analytics.trackVideoPause(
                            PAGE_NAME,
                            cachedVideoInfo?.title,
                            cachedVideoInfo?.category,
                            getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                            cachedVideoInfo?.live ?: false
                        )
                    } else {
                        it.play()
                        analytics.trackVideoPlay(
                            PAGE_NAME,
                            cachedVideoInfo?.title,
                            cachedVideoInfo?.category,
                            getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod)
                        )
                    }
                }
            }
        }
        binding.videoPlayer.combinedPlayerState
            .asLiveData()
            .observe(this) { playerState ->
                if (playerState.error?.state != null) {
                    analytics.trackVideoError(
                        PAGE_NAME,
                        cachedVideoInfo?.title,
                        cachedVideoInfo?.category,
                        getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                        playerState.isLive,
                        playerState.error?.state.toString()
                    )
                }
                when (playerState.playState?.state) {
                    AMGPlayerState.Stop -> {
                        analytics.trackVideoStop(
                            PAGE_NAME,
                            cachedVideoInfo?.title,
                            cachedVideoInfo?.category,
                            getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                            playerState.isLive
                        )
                    }
                    AMGPlayerState.Ended -> {
                        analytics.trackVideoComplete(
                            PAGE_NAME,
                            cachedVideoInfo?.title,
                            cachedVideoInfo?.category,
                            getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                            playerState.isLive
                        )
                        // The countdown starts only when a next video is known. The play state is
                        // then set back to Idle, leaving the countdown as the only pending action.
                        upNextCachedVideoInfo?.let {
                            startOnNextRoutine(it)
                            playerState.playState?.setState(AMGPlayerState.Idle)
                        }
                    }
                    else -> Unit
                }
            }
    }

    private fun setupLiveMatchUi(match: Match) {
        safeRun {
            binding.run {
                liveStreamInfo.invisible()
                liveStreamInd.invisible()
                liveStreamMessage.invisible()
            }
            // commitNow adds the match-centre fragment synchronously, with the match stored under
            // LIVE_MATCH_KEY in its arguments.
            supportFragmentManager.beginTransaction().run {
                add(
                    R.id.descriptionContent,
                    MatchCenterFragment().apply { arguments = bundleOf(LIVE_MATCH_KEY to match) }
                )
                commitNow()
            }
        }
    }

    override fun onBackPressed() {
        // Same split as the close button: full screen only minimizes. Otherwise the activity
        // closes and live audio is attempted only when nothing is being cast.
        if (binding.videoPlayer.isFullScreen()) {
            binding.videoPlayer.minimize()
            analytics.trackMinimize(
                PAGE_NAME,
                cachedVideoInfo?.title,
                cachedVideoInfo?.category,
                getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                cachedVideoInfo?.live ?: false
            )
        } else {
            super.onBackPressed()
            openedFromScreenName?.let {
                ArsenalAnalytics.openScreen(
                    it,
                    openedFromScreenClass.orEmpty()
                )
            }
            if (videoCastingManager.isCasting().not()) cachedVideoInfo?.let { playLiveAudio(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes an up-next countdown that onPause halted; this is a no-op when none exists.
        resumeOnNextRoutine()
    }

    override fun onPause() {
        super.onPause()
        // Clears the keep-screen-on flag, pauses the player and halts the up-next countdown so
        // nothing advances while the screen is not visible.
        keepScreenOn(false)
        binding.videoPlayer.pause()
        pauseOnNextRoutine()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and cancels any countdown. GlobalState.videoData is cleared so the
        // next launch does not pick up this screen's playlist first in setVideoAndPlayList.
        binding.videoPlayer.destroyPlayerAndResetLocalState()
        stopOnNextRoutine()
        trackClose(PAGE_NAME, javaClass.simpleName)
        GlobalState.videoData = null
    }

    override fun finish() {
        // Requests portrait before finishing, so leaving from a landscape full-screen state resets
        // the orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.finish()
    }

    private fun setupOnNextOverflow() {
        binding.run {
            // Cancel hides the overlay and stops the countdown. The play image switches to the
            // next video at once, just as the countdown's end does.
            upNextOverlay.cancelButton.setOnClickListener {
                onHideOnNextOverlay()
            }
            upNextOverlay.imagePlay.setOnClickListener {
                upNextCachedVideoInfo?.apply {
                    onHideOnNextOverlay()
                    resetVideo(this)
                }
            }
        }
    }

    private fun setupRecommendedVideos(video: Video) {
        with(binding) {
            // A live video shows the live-stream info and hides the playlist toggle, since saved
            // playlists apply to on-demand videos.
            if (video.live) {
                liveStreamInfo.visible()
                playlistToggleButton.root.invisible()
            } else {
                liveStreamInfo.gone()
            }
        }
    }

    private fun launchVideoPlayer(video: Video, position: Long? = null) {
        // The labels and playback are set only inside the permission check's callback, so a video
        // that may not be played changes nothing here.
        video.checkIfPlayingIsAllowed(gigyaHelper, this) {
            binding.run {
                videoTitle.text = video.title
                videoDescription.text = video.description
                liveStreamMessage.text = video.type
                // A null position leaves the start point to the casting manager. cachedKsToken is
                // read at call time, so it is whatever fetchKsToken last stored.
                videoCastingManager.playLocallyOrCast(
                    position,
                    video.embedCode,
                    video.title,
                    cachedKsToken,
                    videoPlayer,
                    0L,
                    video.showAds
                )
            }
        }
    }

    private fun keepScreenOn(enabled: Boolean) {
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun playLiveAudio(video: Video) {
        // Needs a live video, no active cast and audio already fetched. The audio URL is parsed as
        // given, and the video's id becomes the audio id.
        if (video.live && videoCastingManager.isCasting().not()) {
            cachedLiveAudio?.let { audio ->
                val liveAudio = ArsenalAudio(
                    title = audio.title.orEmpty(),
                    image = audio.imageUrl.orEmpty(),
                    audioUri = Uri.parse(audio.audioUrl),
                    id = video.id
                )
                setAudioData(liveAudio)
                playOrPauseAudio(this, this)
            }
        }
    }

    private fun startOnNextRoutine(video: Video) {
        showOnNextOverlay(video)
        // Any previous countdown is cancelled first, so at most one handler is ever running.
        upNexHandler?.cancel()
        binding.upNextOverlay.progressInd.run {
            start {
                // When the countdown completes, upNextCachedVideoInfo is read at that moment
                // rather than the argument, so a next video chosen later by getNextVideo is what
                // plays.
                upNextCachedVideoInfo?.apply {
                    onHideOnNextOverlay()
                    resetVideo(this)
                }
            }.also { upNexHandler = it }
        }
    }

    private fun resumeOnNextRoutine() {
        upNexHandler?.resume()
    }

    private fun pauseOnNextRoutine() {
        upNexHandler?.pause()
    }

    private fun stopOnNextRoutine() {
        upNexHandler?.cancel()
        // Clearing the reference makes later pause and resume calls do nothing.
        upNexHandler = null
    }

    private fun showOnNextOverlay(video: Video) {
        with(binding) {
            upNextOverlay.title.text = video.title
            upNextOverlay.root.visible()
            // invisible rather than gone keeps the player's layout space while the overlay covers
            // it.
            videoPlayer.invisible()
        }
    }

    override fun onHideOnNextOverlay() {
        stopOnNextRoutine()
        with(binding) {
            upNextOverlay.root.gone()
            videoPlayer.visible()
        }
    }

    override fun resetVideo(video: Video) {
        // The video is cached first, because the share button, the playlist observers and the
        // token callbacks all read cachedVideoInfo.
        cachedVideoInfo = video
        setupRecommendedVideos(video)
        setupShareButton()
        updateSelectedItem(video)
        // Live videos load live audio, while on-demand videos load the saved playlist, which also
        // picks the next video.
        if (video.live) fetchLiveAudio() else getMyPlaylist()
        // Always last: the token fetch is what finally launches the player, on success or on
        // failure.
        fetchKsToken(video)
    }

    private fun updateSelectedItem(video: Video) {
        videoViewModel.updateSelectedItem(video)
    }

    private fun getMyPlaylist() {
        // The saved-videos request runs on the IO dispatcher. Its result comes back through
        // savedVideosFromStreamLiveData, observed just below.
        lifecycleScope.launch(Dispatchers.IO) { videoViewModel.getSavedVideosFromStreamApi() }
        videoViewModel.isPlaylistPlaying(!showUpNextPlaylist, false)
        videoViewModel.savedVideosFromStreamLiveData.observe(this@VideoDetailActivity) { state ->
            if (state is StreamSavedVideosListResult.Loaded) {
                // Each loaded result recomputes the next video from the fresh list. It also sets
                // the toggle from whether that list contains the current embed code.
                getNextVideo(state.videos)
                cachedVideoInfo?.let { video ->
                    binding.playlistToggleButton.button.setPlaylistToggleButtonState(
                        state.videos.containsEntryId(video.embedCode),
                        useWhiteText = true,
                        videoAccessType = video.videoAccessType
                    ) {
                        TogglePlaylistAction(state, video, this@VideoDetailActivity)()
                    }
                }
            }
        }
        // When the pair's second flag is true, the next video is recomputed from the saved list
        // the view model already holds.
        videoViewModel.isMyPlaylistPlaying.observe(this@VideoDetailActivity) { pair ->
            if (pair.second) getNextVideo()
        }
        videoViewModel.isVideoInPLaylistLiveData.observe(this@VideoDetailActivity) { isInPlaylist ->
            cachedVideoInfo?.let { video ->
                binding.playlistToggleButton.button.setPlaylistToggleButtonState(
                    isInPlaylist,
                    useWhiteText = true,
                    videoAccessType = video.videoAccessType
                ) {
                    ToggleCachedPlaylistAction(isInPlaylist, this@VideoDetailActivity, video)()
                }
            }
        }
    }

    private fun fetchLiveAudio() {
        add(
            Flowable.zip(
                viewModel.getLiveAudio().toFlowable(),
                viewModel.getCurrentMatch(),
                { liveAudio, currentMatch ->
                    if (liveAudio.title.isNullOrEmpty()) {
                        LiveAudio(
                            title = resources.prepareVsTitle(currentMatch),
                            audioUrl = liveAudio.audioUrl
                        )
                    } else {
                        liveAudio
                    }
                }
            ).subscribeBy(
                onError = FetchLiveAudioErrorLogger,
                onNext = { cachedLiveAudio = it }
            )
        )
    }

    // Picks the video that follows the current one, from the stream playlist or from the saved videos list.
    private fun getNextVideo(updatedList: List<Video>? = null) {
        // Only an explicit false selects the stream playlist; a null value falls through to the
        // saved-list branch.
        if (videoViewModel.isMyPlaylistPlaying.value?.first == false) {
            playlist?.let {
                val streamResponse = it.streamResponse
                // The next index is the current item's position plus one, or 0 when the current
                // video is not found. For example, current at index 2 gives 3, and not found gives
                // 0, so the first item follows.
                val index =
                    (streamResponse?.itemData?.firstOrNull { data -> data.mediaData.entryId == cachedVideoInfo?.embedCode })?.let { item ->
                        streamResponse.itemData.indexOf(item) + 1
                    } ?: 0
                var newVideo: Video? = null
                // getOrNull yields null past the end, so the last item of the stream playlist has
                // no next video.
                streamResponse?.itemData?.getOrNull(index)?.let { newItemData ->
                    newVideo = newItemData.toVideo(
                        streamResponse.metaData?.title,
                        streamResponse.pagingData,
                        shareUrl = it.shareUrl.orEmpty(),
                        displayType = it.displayType,
                        relatedPlaylists = it.relatedPlaylists,
                        addedToPlaylist = false
                    )
                }
                // Always overwritten, even with null, so a stale next video from an earlier call
                // never survives.
                upNextCachedVideoInfo = newVideo
                upNextCachedVideoInfo?.let { next ->
                    binding.upNextOverlay.upNextThumbnail.loadImage(next.thumbnail)
                }
            }
        } else {
            (updatedList ?: videoViewModel.loadedSavedList?.videos)?.let { list ->
                upNextCachedVideoInfo = null
                // Unlike the stream branch, a current video missing from the saved list leaves no
                // next video at all.
                list.firstOrNull { item -> item.embedCode == cachedVideoInfo?.embedCode }
                    ?.let { item ->
                        val index = list.indexOf(item) + 1
                        // For example, with three saved videos and the current one at index 2, the
                        // index is 3, which equals the size, so there is no next video.
                        if (index < list.size) {
                            upNextCachedVideoInfo = list.getOrNull(index)
                            upNextCachedVideoInfo?.let {
                                binding.upNextOverlay.upNextThumbnail.loadImage(it.thumbnail)
                            }
                        } else {
                            upNextCachedVideoInfo = null
                        }
                    }
            }
        }
    }

    /**
     * A failed token fetch still launches the player with the previous token. Only a successful
     * fetch stores the new token and pauses any playing audio before launching.
     */
    private fun fetchKsToken(video: Video) {
        add(
            viewModel.getKsToken(video.embedCode)
                .subscribeBy(
                    onError = { launchVideoPlayer(video) },
                    onSuccess = { tokenDto ->
                        cachedKsToken = tokenDto.kstoken
                        pauseAudio(this, this@VideoDetailActivity)
                        launchVideoPlayer(video)
                    }
                )
        )
    }

    /**
     * Shows a short toast, finishes the screen and logs the failure under this class name.
     */
    fun closeMatchCenterOnError() {
        this@VideoDetailActivity.toast(R.string.error_loading_fixture, longToast = false)
        finish()
        Timber.e("Error loading fixture inside ${this@VideoDetailActivity.javaClass.simpleName}")
    }

    override fun onShowCastingDialog(castingState: CastingPlayState) {
        // Guarded so a callback that arrives after the activity is destroyed does not touch the
        // views.
        runIfNotDestroyed {
            DevicePicker(this).getPickerDialog("Select device") { parent, _, position, _ ->
                videoCastingManager.savedDevice = parent.getItemAtPosition(position) as ConnectableDevice
                videoCastingManager.savedDevice?.addListener(videoCastingManager)
                videoCastingManager.savedDevice?.connect()
            }.show()
            binding.videoPlayer.setCastingPlayState(castingState)
        }
    }

    override fun onStartPlayingLocally(
        castPosition: Long?,
        id: String,
        title: String,
        ksToken: String,
        playState: CastingPlayState,
        showAds: Boolean
    ) {
        runIfNotDestroyed {
            binding.videoPlayer.run {
                setCastingStateAndDeviceName("", playState)
                // Sets the start position on the current media item if there is one, so local
                // playback resumes where the cast left off.
                playKit?.currentMediaItem
                    ?.mediaConfig
                    ?.setStartPosition(castPosition)
                analytics.trackVideoPlay(
                    PAGE_NAME,
                    cachedVideoInfo?.title,
                    cachedVideoInfo?.category,
                    getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod)
                )
                loadTokenAndPlay(
                    id,
                    cachedVideoInfo!!.live,
                    ksToken,
                    castPosition,
                    showAds,
                    title
                )
                // Turns on the player's sensor handling again once local playback starts.
                initialiseSensor(this@VideoDetailActivity, enable = true)
            }
        }
    }

    override fun onLoadingCasting(deviceName: String, castingState: CastingPlayState) {
        runIfNotDestroyed {
            binding.videoPlayer.setCastingStateAndDeviceName(deviceName, castingState)
        }
    }

    override fun onStartCasting(deviceName: String, castingState: CastingPlayState) {
        runIfNotDestroyed {
            analytics.trackCastingStarted(
                PAGE_NAME,
                cachedVideoInfo?.title,
                cachedVideoInfo?.category,
                getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                cachedVideoInfo?.live ?: false
            )
            // Local playback is paused and set to Idle, so only the cast device plays.
            binding.videoPlayer.pauseAndSetLocalStateToIdle()
            binding.videoPlayer.setCastingStateAndDeviceName(deviceName, castingState)
        }
    }

    override fun onPausedCasting(deviceName: String, castingState: CastingPlayState) {
        runIfNotDestroyed {
            analytics.trackCastingPaused(
                PAGE_NAME,
                cachedVideoInfo?.title,
                cachedVideoInfo?.category,
                getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                cachedVideoInfo?.live ?: false
            )
            binding.videoPlayer.setCastingStateAndDeviceName(deviceName, castingState)
        }
    }

    override fun onStopCasting(castingState: CastingPlayState) {
        runIfNotDestroyed {
            analytics.trackCastingStopped(
                PAGE_NAME,
                cachedVideoInfo?.title,
                cachedVideoInfo?.category,
                getString(if (cachedVideoInfo?.live == true) R.string.video_live else R.string.video_vod),
                cachedVideoInfo?.live ?: false
            )
            // Clears the device name and shows the loading state on the player.
            binding.videoPlayer.setCastingStateAndDeviceName("", CastingPlayState.LOADING)
            // When a next video is known, stopping the cast switches to it through resetVideo,
            // which fetches a token and relaunches playback.
            upNextCachedVideoInfo?.let { resetVideo(it) }
        }
    }

    override fun onAvailable(shortLink: Uri?) {
        val title = cachedVideoInfo?.title.orEmpty()
        // Builds the share text from the cached title and the shortened link, then opens the share
        // dialog.
        val url = "$title\n\nWatch at: $shortLink"
        showShareDialog(title, url)
    }

    companion object {
        /**
         * Key under which setupLiveMatchUi passes the match to the match-centre fragment.
         */
        const val LIVE_MATCH_KEY = "LIVE_MATCH_KEY"
        const val PAGE_NAME = "VideoPlayer"
        const val TAG = "VideoPlayerActivity"
    }
}
