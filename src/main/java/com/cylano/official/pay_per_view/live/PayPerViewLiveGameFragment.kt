/*
 * Shows the live pay-per-view match tab: a video player, score, goal lists, key moments and an ad,
 * all driven by a view model shared with the parent fragment. The view model's live match data
 * sets which layout is visible and fills the scoreboard. Its player info sets the purchase state,
 * the video id and the session token that local playback, casting and full screen need. Casting
 * callbacks arrive through the CastingStateListener methods and update the player's casting state
 * and the screen orientation. A full-screen flag decides whether onStop destroys the player or
 * only pauses it.
 */
package com.cylano.official.pay_per_view.live

import android.content.res.Configuration
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.data.model.CastingPlayState
import com.cylano.official.data.model.CastingStateListener
import com.cylano.official.data.model.LoadingState
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.PayPerViewPurchaseState
import com.cylano.official.data.datastore.CastDataStoreManager
import com.cylano.official.databinding.FragmentPayPerViewLiveGameBinding
import com.cylano.official.main.MainActivity
import com.cylano.official.match_center.pages.commentary.modules.CardModule
import com.cylano.official.match_center.pages.commentary.modules.FullTimeModule
import com.cylano.official.match_center.pages.commentary.modules.GoalModule
import com.cylano.official.match_center.pages.commentary.modules.HalfTimeModule
import com.cylano.official.match_center.pages.commentary.modules.KickOffModule
import com.cylano.official.match_center.pages.commentary.modules.MatchEvent
import com.cylano.official.match_center.pages.summary.widget.KeyMomentCardView
import com.cylano.official.match_center.pages.summary.widget.KeyMomentFullTimeView
import com.cylano.official.match_center.pages.summary.widget.KeyMomentGoalView
import com.cylano.official.match_center.pages.summary.widget.KeyMomentHalfTimeView
import com.cylano.official.match_center.pages.summary.widget.KeyMomentKickOffView
import com.cylano.official.media_player.VideoCastingManager
import com.cylano.official.media_player.setCastingStateAndDeviceName
import com.cylano.official.pay_per_view.PayPerViewFragment
import com.cylano.official.pay_per_view.PayPerViewViewModel
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.getArsenalGoals
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.observeOnce
import com.cylano.official.util.extensions.getOppositionGoals
import com.cylano.official.util.extensions.runIfStarted
import com.cylano.official.util.extensions.runIfValuesNonNull
import com.cylano.official.util.extensions.setScoreTextColor
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.viewScope
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.DevicePicker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.streamamg.amg_playkit.models.MediaItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PayPerViewLiveGameFragment : CastingStateListener, Hilt_PayPerViewLiveGameFragment(R.layout.fragment_pay_per_view_live_game) {

    @Inject
    lateinit var videoCastingManager: VideoCastingManager

    /**
     * Scoped to the parent fragment, so this tab reads the same live data and player info as the
     * parent and its other tabs.
     */
    private val viewModel: PayPerViewViewModel by viewModels({ requireParentFragment() })
    private val binding by viewBinding(FragmentPayPerViewLiveGameBinding::bind)
    private val payPerViewFragment by lazy { requireParentFragment() as PayPerViewFragment }
    /**
     * videoId and token stay null until a purchased token arrives. Full screen needs both to be
     * non-null, and playback substitutes empty strings for them.
     */
    private var videoId: String? = null
    private var token: String? = null
    /**
     * Updated from each player-info emission and passed to the full-screen activity.
     */
    private var hasPurchased = true
    /**
     * Set by the full-screen button so that onStop pauses the player instead of destroying it.
     */
    private var enteringFullScreen = false

    private val homeGoalsAdapter by lazy {
        PayPerViewHomeTeamGoalsAdapter()
    }
    private val awayGoalsAdapter by lazy {
        PayPerViewAwayTeamGoalsAdapter()
    }
    /**
     * Casting device list taken from the host activity, which must be MainActivity or this cast
     * fails.
     */
    private val castDevices by lazy {
        (requireActivity() as MainActivity).castDevices.asLiveData()
    }

    @Inject
    lateinit var castDataStoreManager: CastDataStoreManager

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("^^").d("onViewCreated PayPerViewLiveGameFragment")
        // Order matters here: the observers and click listeners are registered before the token
        // request, so its result is received and the buttons can use videoId and token.
        observeCastDevices()
        observeLiveGameData()
        setupVideoInfoAndPlayIfNeeded()
        setupClickListeners()
        viewModel.getVideoKsessionToken(viewLifecycleOwner.lifecycleScope)

        // While casting, the user may rotate freely; onStartCasting and onStopCasting also adjust
        // the orientation later.
        if (videoCastingManager.isCasting()) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    override fun onResume() {
        super.onResume()
        // The token is requested again on each resume, so purchase state is refreshed after
        // returning from a purchase or full screen.
        viewModel.getVideoKsessionToken(lifecycleScope)
    }

    private fun observeCastDevices() {
        // Registers this fragment to receive the manager's casting callbacks (the on... overrides
        // below).
        videoCastingManager.setListener(this)
        castDevices.observe(viewLifecycleOwner) {
            Timber.tag("~!").d("castDevices: $it")
            // The cast button is enabled only when at least one device is known; a null or empty
            // list disables it.
            binding.videoPlayer.setCastingAvailableState(!it.isNullOrEmpty())
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            setupGoogleAd(this)
            homeGoalsList.adapter = homeGoalsAdapter
            awayGoalsList.adapter = awayGoalsAdapter
            notLoggedIn.logInButton.setOnClickListener { viewScope?.launch { gigyaHelper.login() } }
            noLiveGameLayout.upcomingGamesButton.setOnClickListener {
                // Tab index 1 is the destination reached by both the upcoming-games button and the
                // not-purchased text.
                payPerViewFragment.switchTab(1)
            }
            networkLoadingError.networkErrorButton.setOnClickListener {
                // The true argument is passed to the view model's reload of live game data when
                // the user retries after an error.
                viewModel.getLiveGameData(lifecycleScope, true)
            }
            videoPlayer.notPurchasedText?.setOnClickListener {
                payPerViewFragment.switchTab(1)
            }
            videoPlayer.castButton?.setOnClickListener {
                videoPlayer.hidePlayerButtonsIn3Sec()
                // Reads the device list once per tap rather than keeping an observer, so repeated
                // taps do not pile up observers.
                castDevices.observeOnce(viewLifecycleOwner) {
                    if (it.isNotEmpty()) {
                        // Falls back to a new media item when the player has nothing loaded yet
                        val mediaItem =
                            videoPlayer.playKit?.currentMediaItem ?: MediaItem(
                                "https://open.http.mp.streamamg.com",
                                0,
                                videoId ?: "",
                                token ?: "",
                                ""
                            )
                        // If the media item has no ks token, the lambda returns and nothing is
                        // cast or stopped.
                        videoCastingManager.stopCastingOrShowDialog(
                            requireContext(),
                            mediaItem.entryID,
                            getFixtureName(),
                            mediaItem.ks ?: return@observeOnce,
                            videoPlayer,
                            showAds = false
                        )
                    } else {
                        // Shown when the tap happens with an empty device list.
                        requireActivity().toast(R.string.no_casting_available)
                    }
                }
            }
            videoPlayer.playPauseButton?.setOnClickListener {
                videoPlayer.hidePlayerButtonsIn3Sec()
                // While casting the same video, the remote playback is toggled. A different video
                // id, or no local preparation yet, goes through prepareVideoAndStartPlaying.
                // Otherwise the local player toggles between pause and play.
                if (videoCastingManager.isCasting()) {
                    if (videoCastingManager.currentVideoId == videoId) {
                        videoCastingManager.playOrPause()
                    } else prepareVideoAndStartPlaying()
                } else {
                    if (videoPlayer.isPrepared.not()) {
                        prepareVideoAndStartPlaying()
                    } else videoPlayer.playKit?.let {
                        if (videoPlayer.isPlayingLocally) it.pause()
                        else it.play()
                    }
                }
            }
            videoPlayer.fullScreenButton?.setOnClickListener {
                enteringFullScreen = true
                if (!videoCastingManager.isCasting()) {
                    // Not casting: the full-screen activity is opened and the inline player is
                    // paused. While casting, only a toast is shown.
                    openActivityForResult()
                    videoPlayer.pause()
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Casting...",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun prepareVideoAndStartPlaying() {
        // Does nothing while already playing locally. Otherwise the manager decides between local
        // playback and casting, starting at position 0 with no ads.
        if (!binding.videoPlayer.isPlayingLocally) {
            videoCastingManager.playLocallyOrCast(
                0L,
                videoId ?: "",
                getFixtureName(),
                token ?: "",
                binding.videoPlayer,
                showAds = false
            )
        }
    }

    private fun observeLiveGameData() {
        // Each emission recomputes every visibility flag from scratch. Every flag except the
        // not-logged-in one requires isLoggedIn, so a logged-out user sees only the login prompt.
        viewModel.liveMatchData.observe(viewLifecycleOwner) { wrapper ->
            val isLoggedIn = wrapper.isLoggedIn
            val isLoading = wrapper.loadingState == LoadingState.LOADING
            val isSuccess = wrapper.loadingState == LoadingState.SUCCESS
            val isError = wrapper.loadingState == LoadingState.ERROR
            val fixture = wrapper.fixture
            // Video is shown only when the response's showVideo equals 1 and a fixture exists. For
            // example, SUCCESS with showVideo 1 and a fixture shows contentScroller, while SUCCESS
            // with showVideo 0 shows noLiveGameLayout.
            val isPpv = wrapper.response?.showVideo == 1
            val hasFixture = fixture != null
            val hasVideo = isPpv && hasFixture
            val isAtHome = fixture?.isArsenalHome == true
            val homeGoals = wrapper.liveMatchInfo?.homeScore
            val awayGoals = wrapper.liveMatchInfo?.awayScore
            val oppTeamLogoUrl = fixture?.oppositionTeamLogoUrl.orEmpty()
            val arsenalGoals = wrapper.liveMatchInfo?.getArsenalGoals()
            val oppGoals = wrapper.liveMatchInfo?.getOppositionGoals()
            val isGameOngoing = !(wrapper.liveMatchInfo?.state == "0" && wrapper.liveMatchInfo?.state == "3")
            // Minute comes from the first live commentary entry and is empty when there is no
            // commentary, which hides the match progress text.
            val minute = wrapper.liveMatchInfo?.liveTextCommentary?.liveText?.firstOrNull()?.minutes.orEmpty()
            val keyMoments = wrapper.keyMoments
            if (keyMoments != null && fixture != null) {
                // Key moments are rebuilt on every emission; the container is cleared first in
                // addKeyMomentsViewsToContainer.
                addKeyMomentsViewsToContainer(keyMoments, fixture)
            }
            Timber.tag("~!").d("minute: $minute")
            // The casting manager's title follows the current fixture name, or becomes empty when
            // there is no fixture.
            videoCastingManager.currentVideoTitle = fixture?.matchName.orEmpty()

            with(binding) {
                notLoggedIn.root.isVisible = isLoggedIn.not()
                loadingSpinner.isVisible = isLoading && isLoggedIn
                keyMomentsContainer.root.isVisible = keyMoments != null && hasFixture && isLoggedIn
                contentScroller.isVisible = isSuccess && hasVideo && isLoggedIn
                noLiveGameLayout.root.isVisible = isSuccess && hasVideo.not() && isLoggedIn
                // The error overlay stays hidden while video is playing locally, so a failed
                // refresh does not cover a running stream.
                networkLoadingError.root.isVisible =
                    isError && isLoggedIn && videoPlayer.isPlayingLocally.not()

                titleViews.matchLocation.text = fixture?.venue.orEmpty()
                homeScoreTextView.text = homeGoals
                // The boolean arguments pass which side the score view is for and whether the
                // fixture is at home, so each score's colour can depend on both.
                homeScoreTextView.setScoreTextColor(true, isAtHome)
                awayScoreTextView.setScoreTextColor(false, isAtHome)
                awayScoreTextView.text = awayGoals
                // The fixed badge drawable goes on whichever side isAtHome selects, and the
                // opposition logo URL goes on the other side.
                setHomeOrAwayImage(homeTeamBadgeImageView, isAtHome, oppTeamLogoUrl)
                setHomeOrAwayImage(awayTeamBadgeImageView, !isAtHome, oppTeamLogoUrl)
                titleViews.matchProgress.text = "${minute}'"
                titleViews.liveLabel.isVisible = isGameOngoing
                titleViews.matchProgress.isInvisible = !(isGameOngoing && minute.isNotBlank())

                // Goals are split by venue. At home, the home list gets the getArsenalGoals result
                // and the away list gets the opposition goals; away, the two are swapped.
                homeGoalsAdapter.submitList(if (isAtHome) arsenalGoals else oppGoals)
                awayGoalsAdapter.submitList(if (isAtHome) oppGoals else arsenalGoals)
                teamsButtons.isVisible = wrapper.liveMatchInfo != null
                scoreDividerView.isVisible = wrapper.liveMatchInfo != null
                // The listener is replaced on each emission, so it always opens the dialog with
                // the latest liveMatchInfo. It does nothing if that info is null.
                teamsButtons.setOnClickListener {
                    PayPerViewTeamsFragment.newInstance(wrapper.liveMatchInfo ?: return@setOnClickListener)
                        .show(childFragmentManager, "PayPerViewTeamsFragment")
                }
            }

            // Logging out while watching pauses the player and resets its local state.
            if (isLoggedIn.not()) binding.videoPlayer.pauseAndSetLocalStateToIdle()
        }
    }

    private fun setupVideoInfoAndPlayIfNeeded() {
        viewModel.playerInfoLiveVideo.observe(viewLifecycleOwner) {
            Timber.tag("~!").d("ksToken: ${it.ksToken}")
            // Token states: null means loading, "" or " " means not purchased, and any other value
            // means purchased. Only a purchased token stores videoId and token.
            hasPurchased = it.ksToken.isNullOrEmpty().not()
            if (it.ksToken == null) {
                binding.videoPlayer.setHasPurchasedGame(PayPerViewPurchaseState.LOADING)
            } else {
                if (it.ksToken == "" || it.ksToken == " ") {
                    binding.videoPlayer.setHasPurchasedGame(PayPerViewPurchaseState.NOT_PURCHASED)
                } else {
                    binding.videoPlayer.setHasPurchasedGame(PayPerViewPurchaseState.PURCHASED)
                    videoId = it.embedCode.orEmpty()
                    token = it.ksToken

                    // Auto-play is one-shot: the activity flag is cleared right after starting, so
                    // later token refreshes do not restart playback.
                    if ((activity as? MainActivity)?.shouldAutoPlay == true) {
                        prepareVideoAndStartPlaying()
                        (activity as? MainActivity)?.shouldAutoPlay = false
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Rotating to landscape is treated as a full-screen request: the orientation is forced
        // back to portrait and the full-screen activity opens. While casting, only a toast is
        // shown.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            if (videoCastingManager.isCasting().not()) {
                openActivityForResult()
                binding.videoPlayer.playKit?.pause()
            } else {
                Toast.makeText(requireContext(), "Casting...", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setHomeOrAwayImage(imageView: ImageView, isHome: Boolean, imgUrl: String) {
        if (isHome) {
            imageView.setImageResource(R.drawable.arsenal_badge)
        } else {
            imageView.loadImage(imgUrl)
        }
    }

    private fun openActivityForResult() {
        // Runs only when both videoId and token are non-null, which in this class happens only
        // after a purchased token has been observed.
        Pair(videoId, token).runIfValuesNonNull { videoId, token ->
            val intent = Intent(requireContext(), PayPerViewLiveGameActivity::class.java)
            intent.putExtra(VIDEO_KEY, videoId)
            intent.putExtra(HAS_PURCHASED_KEY, hasPurchased)
            intent.putExtra(VIDEO_TITLE, getFixtureName())
            intent.putExtra(TOKEN_KEY, token)
            intent.putExtra(IS_PLAYING_KEY, binding.videoPlayer.isPlayingLocally)
            // Started from the activity with MainActivity.REQUEST_FULLSCREEN, so the result is
            // delivered to the activity, not to this fragment.
            activity?.startActivityForResult(intent, MainActivity.REQUEST_FULLSCREEN)
        }
    }

    private fun addKeyMomentsViewsToContainer(keyMoments: List<MatchEvent>, fixture: Match) {
        // Cleared first so that repeated emissions do not duplicate the views.
        binding.keyMomentsContainer.matchEventsContainer.removeAllViews()
        keyMoments.forEach { moment ->
            when (moment) {
                is GoalModule -> {
                    val isHomeGoal = moment.isHomeGoal()
                    // True when the goal counts for the isArsenal side. A normal goal by that side
                    // gives true, an own goal by that side gives false, and an opponent own goal
                    // gives true.
                    val isHomeEvent = if (moment.isArsenal) !moment.ownGoal else moment.ownGoal
                    KeyMomentGoalView(
                        requireContext(),
                        isHomeGoal,
                        isHomeEvent,
                        moment.ownGoal,
                        moment.minutes,
                        moment.player,
                        null,
                        null
                    )
                }
                is CardModule -> KeyMomentCardView(
                    requireContext(),
                    isHomeEvent(moment.isArsenal, fixture),
                    moment.cardIconId,
                    moment.minutes,
                    moment.player,
                    null,
                    null
                )
                is KickOffModule -> KeyMomentKickOffView(requireContext())
                is HalfTimeModule -> KeyMomentHalfTimeView(requireContext())
                is FullTimeModule -> KeyMomentFullTimeView(requireContext())
                else -> null
            }?.let(binding.keyMomentsContainer.matchEventsContainer::addView)
        }
    }

    /**
     * True when the event's side is the home side. At home, isArsenal events give true; away,
     * non-isArsenal events give true; the other two combinations give false.
     */
    private fun isHomeEvent(arsenalEvent: Boolean, fixture: Match) = when {
        fixture.isArsenalHome && arsenalEvent -> true
        fixture.isArsenalHome.not() && arsenalEvent.not() -> true
        else -> false
    }

    private fun setupGoogleAd(binding: FragmentPayPerViewLiveGameBinding) {
        with(binding) {
            val mAdView = AdView(requireContext())
            // A fixed 300x250 ad. Its container and background are shown only after a successful
            // load and hidden on failure.
            mAdView.setAdSize(AdSize(300, 250))
            mAdView.adUnitId = "YOUR_AD_UNIT_ID"

            mAdView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    binding.layoutGoogleAdView.isVisible = false
                    adBackground.isVisible = false
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.layoutGoogleAdView.isVisible = true
                    adBackground.isVisible = true
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                }
            }
            layoutGoogleAdView.addView(mAdView)


            val adRequest = AdRequest.Builder()
                .build()

            mAdView.loadAd(adRequest)
        }
    }

    override fun onShowCastingDialog(castingState: CastingPlayState) {
        runIfStarted {
            // The player is reset to not casting before the picker opens, and stays that way if no
            // device is chosen.
            binding.videoPlayer.setCastingPlayState(CastingPlayState.NOT_CASTING)
            DevicePicker(requireActivity()).getPickerDialog("Select device") { adapterView, _, position, _ ->
                videoCastingManager.savedDevice = adapterView.getItemAtPosition(position) as ConnectableDevice?
                videoCastingManager.savedDevice?.addListener(videoCastingManager)
                videoCastingManager.savedDevice?.connect()
            }.show()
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
        runIfStarted {
            with(binding.videoPlayer) {
                // The start position is set on the current media item before reloading, so local
                // playback resumes from where the cast left off.
                playKit?.currentMediaItem?.mediaConfig?.startPosition = castPosition
                setCastingStateAndDeviceName("", playState)
                // Reloads with the given id, token and title, with the position and ad flag passed
                // through from the manager.
                loadTokenAndPlay(id, true, ksToken, castPosition, showAds, title)
            }
        }
    }

    fun getFixtureName(): String {
        // For example, the match name "A v B" gives "A v B - Pay per view". With no fixture or an
        // empty name, the live PPV casting string resource is used instead.
        val fixtureName = viewModel.liveMatchData.value?.fixture?.matchName ?: ""
        if (fixtureName.isNotEmpty()) return "$fixtureName - Pay per view"
        else return getString(R.string.live_ppv_casting)
    }

    override fun onStop() {
        Timber.tag("^^ testing").d("onStop PayPerViewLiveGameFragment")
        // Leaving for full screen only pauses the player, so it can be resumed. Any other stop
        // destroys the player and resets its local state.
        if (enteringFullScreen.not()) binding.videoPlayer.destroyPlayerAndResetLocalState()
        else binding.videoPlayer.playKit?.pause()
        super.onStop()
    }

    override fun onLoadingCasting(deviceName: String, castingState: CastingPlayState) {
        runIfStarted { binding.videoPlayer.setCastingStateAndDeviceName(deviceName, castingState) }
    }

    override fun onStartCasting(deviceName: String, castingState: CastingPlayState) {
        runIfStarted {
            binding.videoPlayer.setCastingStateAndDeviceName(deviceName, castingState)
            // Once casting starts, the local player pauses and returns to idle, and the screen is
            // locked to portrait.
            binding.videoPlayer.pauseAndSetLocalStateToIdle()
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onPausedCasting(deviceName: String, castingState: CastingPlayState) {
        runIfStarted { binding.videoPlayer.setCastingStateAndDeviceName(deviceName, castingState) }
    }

    override fun onStopCasting(castingState: CastingPlayState) {
        runIfStarted { binding.videoPlayer.setCastingStateAndDeviceName("", castingState) }
        // Set outside runIfStarted, so the free rotation that casting disallowed is restored.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    companion object {
        /**
         * Intent extra keys read by PayPerViewLiveGameActivity for the video id, token, purchase
         * flag, title and local playing state.
         */
        const val VIDEO_KEY = "video_key"
        const val TOKEN_KEY = "token_key"
        const val HAS_PURCHASED_KEY = "HAS_PURCHASED_KEY"
        const val VIDEO_TITLE = "VIDEO_TITLE"
        const val IS_PLAYING_KEY = "is_playing_key"
    }
}
