/*
 * Shows the match centre screen for one fixture. It gets the Match from a parcelable extra, a deep
 * link or an ID fetched through MatchCenterViewModel, then builds the five-tab pager and the
 * header from it. Setting a fixture stores it in match and pushes it into fixtureReadyProcessor.
 * The subscription made in onStart then watches the home state for a live-match entry with the
 * same id and turns on live mode with its audio and video buttons. Live mode starts a 60-second
 * poll that asks the view model to refresh live data, while a separate match-data stream redraws
 * the score and goals.
 */
package com.cylano.official.match_center

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.audio.AudioState
import com.cylano.official.audio.playOrPauseAudio
import com.cylano.official.audio.pauseAudio
import com.cylano.official.audio.setAudioData
import com.cylano.official.audio.setupMiniPlayer
import com.cylano.official.data.model.ArsenalAudio
import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.data.model.AudioPlayerState
import com.cylano.official.data.model.Goal
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.ActivityMatchCenterBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.global.playVideo
import com.cylano.official.home.HomeViewModel
import com.cylano.official.home.model.StateLiveMatch
import com.cylano.official.main.FragmentNavAdapter
import com.cylano.official.main.MainActivity
import com.cylano.official.match_center.pages.commentary.MatchCommentaryFragment
import com.cylano.official.match_center.pages.news_videos.MatchNewsAndVideosFragment
import com.cylano.official.match_center.pages.stats.MatchStatsFragment
import com.cylano.official.match_center.pages.summary.MatchSummaryFragment
import com.cylano.official.match_center.pages.teams.TeamsFragment
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.checkIfLoggedIn
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.notifyCurrentSelectableItem
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.getArsenalGoals
import com.cylano.official.util.extensions.getOppositionGoals
import com.cylano.official.video.Video
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlowable
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MatchCenterActivity : Hilt_MatchCenterActivity() {

    // the fixture is both nullable and mutable because there's multiple ways we acquire it
    var match: Match? = null

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    /**
     * A BehaviorProcessor replays its latest fixture to new subscribers, so the onStart
     * subscription still sees a fixture that was set earlier in onCreate, and it sees each later
     * fixture from onNewIntent too.
     */
    private val fixtureReadyProcessor = BehaviorProcessor.create<Match>()

    private lateinit var pagerAdapter: FragmentNavAdapter

    private val matchCenterViewModel: MatchCenterViewModel by viewModels()

    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Goal lists last drawn in the header; listenForMatchEvents compares new lists against them to
     * skip redraws when nothing changed.
     */
    private var homeGoals: List<Goal>? = null
    private var awayGoals: List<Goal>? = null

    /**
     * Kept apart from the other subscriptions so a new fixture can dispose the old match-data
     * stream before starting its own.
     */
    private var matchDataDisposable: Disposable? = null
    private var pollingDisposable: Disposable? = null
    /**
     * Id of the fixture the current poll serves; startPollingForData uses it with
     * pollingDisposable to avoid restarting a poll that is already running for the same match.
     */
    private var pollingMatchId: String? = null

    internal val binding: ActivityMatchCenterBinding by lazy {
        ActivityMatchCenterBinding.inflate(layoutInflater)
    }

    /**
     * Read once, on first use. Bundle.getInt returns 0 for a missing key, so the news and video
     * fallback applies only when the intent has no extras at all; extras without the key give tab
     * 0.
     */
    private val selectedTab: Int by lazy {
        intent.extras?.getInt(KEY_SELECTED_TAB) ?: NEWS_AND_VIDEO_TAB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getFixtureFromIntent(intent)
        setupMiniPlayer(binding.miniPlayer)
    }

    override fun onStart() {
        super.onStart()

        // Starts the home data load whose state stream is filtered below for the current match.
        homeViewModel.fetchAllDataForHome(false)

        // Runs once per fixture offered, including the replayed one, and adds a live-state
        // subscription and an audio-state subscription each time.
        add(fixtureReadyProcessor.subscribe {
            add(
                homeViewModel.state.asFlowable()
                    .filter { it is StateLiveMatch && it.currentMatch.id == this.match?.id }
                    .map { it as StateLiveMatch }
                    .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            val matchId = match
                            if (matchId == null) {
                                // The fixture was cleared, so live mode has nothing to attach to
                                // and the screen closes with an error.
                                closeMatchCenterOnError()
                                return@subscribeBy
                            }
                            setupLiveMode(it, matchId)
                        },
                    )
            )

            // Lights the header audio icon only while audio is playing and that audio's id equals
            // this match's id; audio from another match leaves it off.
            add(AudioState.combinedAudioState
                .asFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = {
                        binding.headerView.setAudioIcon(
                            it.state is AudioPlayerState.Playing && it.audio?.id == match?.id)
                    }
                )
            )
        })
    }

    override fun onResume() {
        super.onResume()
        binding.matchCenterViewpager.notifyCurrentSelectableItem()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getFixtureFromIntent(intent)
    }

    /**
     * Tries the sources in a fixed order and stops at the first that yields something: a
     * parcelable under "MATCH_KEY", a deep-link URI with a non-blank matchId query parameter, a
     * URI that is exactly "matchcentre" with a matchId extra, then a "FIXTURE_ID_KEY" extra. Each
     * branch returns the Unit result of the call it makes.
     */
    private fun getFixtureFromIntent(intent: Intent) {
        // check it's a parcelable - a [Match] object
        val fixture = intent.getParcelableExtra<Match>("MATCH_KEY")
        if (fixture != null) return setupMatchCenterWithFixture(fixture)

        // check if it's a deep link path with a matchId query string
        val fixtureIdString = intent.data?.getQueryParameter("matchId")
        if (!fixtureIdString.isNullOrBlank()) return getFixtureWithId(fixtureIdString)

        // check if it's a deep link path with path segment
        if (intent.data?.toString() == "matchcentre") {
            return getFixtureWithId(intent.getStringExtra("matchId")!!)
        }

        // check if a fixture ID string was provided so we can fetch the fixture object
        if (intent.getStringExtra("FIXTURE_ID_KEY") != null) {
            return getFixtureWithId(intent.getStringExtra("FIXTURE_ID_KEY")!!)
        }

        // Otherwise, this activity was launched with no parcelable object, no URI
        // and no fixture ID string to get the [Match] object required for this activity.
        // Something has went seriously wrong, so close the match center and return.
        closeMatchCenterOnError()
    }

    /**
     * Wrapped in runOnUiThread because it is called from Rx callbacks that may run off the main
     * thread, and both the toast and finish touch the UI.
     */
    fun closeMatchCenterOnError() {
        runOnUiThread {
            toast(R.string.error_loading_fixture, longToast = true)
            finish()
            Timber.e("Error loading fixture inside MatchCenterActivity")
        }
    }

    /**
     * Only the first emission of the fixture stream is used. If the stream ends without one, or
     * fails, firstOrError reports an error and the screen closes.
     */
    private fun getFixtureWithId(id: String) {
        add(matchCenterViewModel.getFixture(id)
            .firstOrError()
            .subscribeBy(
                onError = { closeMatchCenterOnError() },
                onSuccess = { fixture ->
                    delayOnMainThread(0L) {
                        Timber.tag("~!").d("getFixtureWithId: ${fixture}")
                        // A fixture with an empty id counts as not found.
                        if (fixture.id.isNotEmpty()) {
                            setupMatchCenterWithFixture(fixture)
                        } else {
                            closeMatchCenterOnError()
                        }
                    }
                })
        )
    }

    /**
     * The order matters: match is assigned before the fixture is offered, because the live-state
     * filter subscribed in onStart compares against this.match when the offer arrives.
     */
    internal fun setupMatchCenterWithFixture(fixture: Match) {
        this.match = fixture

        // get match stats
        matchCenterViewModel.getMatchStats(fixture.id)

        // notify the match center that the fixture is ready
        fixtureReadyProcessor.offer(fixture)

        // Called again for each new fixture; it disposes the previous match-data stream first.
        listenForMatchEvents(fixture)

        // instantiates then sets the view pager fragment
        setupViewPager(fixture)

        setupMatchHeader(fixture)
    }

    // region setupViewPager()
    private fun setupViewPager(match: Match) {
        // Fragment order sets the tab indices: teams 0, commentary 1, summary 2, stats 3, news and
        // videos 4, which matches COMMENTARY_TAB and NEWS_AND_VIDEO_TAB. A new adapter is built
        // for each fixture.
        pagerAdapter = FragmentNavAdapter(supportFragmentManager).apply {
            addFragment(TeamsFragment.newInstance(match), getString(R.string.match_center_tab_teams))

            addFragment(
                MatchCommentaryFragment.newInstance(match),
                getString(R.string.match_center_tab_play_by_play)
            )

            addFragment(
                MatchSummaryFragment.newInstance(match),
                getString(R.string.match_center_tab_summary)
            )

            addFragment(MatchStatsFragment(), getString(R.string.stats))

            addFragment(
                MatchNewsAndVideosFragment.newInstance(match),
                getString(R.string.match_video)
            )
        }

        binding.matchCenterViewpager.apply {
            adapter = pagerAdapter
            // A match with both commentary and live video always opens on commentary (index 1),
            // whatever tab the intent asked for; otherwise selectedTab is used.
            val position = if (match.commentary && match.liveVideo) COMMENTARY_TAB else selectedTab
            setCurrentItem(position, true)
            offscreenPageLimit = MATCH_CENTER_TAB_COUNT
        }

        // track in analytics
        trackOpenScreen(
            "Match Center - ${getString(R.string.match_center_tab_match_news)}",
            "MatchCenterActivity",
            ""
        )

        // This method runs again for every new fixture, so old listeners are removed before the
        // tab layout is rebound and the analytics listener is added again. Without this, one tab
        // change would be tracked several times.
        binding.matchCenterTabLayout.clearOnTabSelectedListeners()
        binding.matchCenterTabLayout.setupWithViewPager(binding.matchCenterViewpager)

        binding.matchCenterTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // track in analytics
                    trackOpenScreen(
                        "Match Center - ${tab.text}",
                        "MatchCenterActivity",
                        ""
                    )
                }
            }

            // Records the close of the tab being left, paired with the open recorded in
            // onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    // track in analytics
                    trackClose(
                        "Match Center - ${tab.text}",
                        "MatchCenterActivity",
                        ""
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
    // endregion

    private fun setupMatchHeader(match: Match) {
        binding.headerView.apply {
            // When this activity is the task root, for example when it was opened straight from a
            // deep link, closing it first launches MainActivity so the user lands in the app
            // instead of leaving it.
            setCloseButtonClickListener {
                if (isTaskRoot) {
                    val intent = Intent(this@MatchCenterActivity, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    finish()
                }
            }

            setLocation(match.venue)
            setCompetition(match.competition)
            setDate(match.formattedDate)
            setTvLogo(match.tvLogoUrl)

            // The club badge is a local drawable and the opposition badge is a URL, so the home
            // and away slots swap which source they use depending on isArsenalHome.
            when (match.isArsenalHome) {
                true -> {
                    // home team display settings
                    this.setHomeTeam(
                        name = "Arsenal",
                        imageResourceId = R.drawable.arsenal_badge,
                    )

                    // away team display settings
                    this.setAwayTeam(
                        name = match.oppositionTeamName,
                        imageUrl = match.oppositionTeamLogoUrl,
                    )
                }
                false -> {
                    // home team display settings
                    this.setHomeTeam(
                        name = match.oppositionTeamName,
                        imageUrl = match.oppositionTeamLogoUrl,
                    )

                    // away team display settings
                    this.setAwayTeam(
                        name = "Arsenal",
                        imageResourceId = R.drawable.arsenal_badge,
                    )
                }
            }
        }
    }

    /**
     * Reached from the home-state subscription, so the header work is posted with runOnUiThread.
     * The poll is started before that and guards against starting twice.
     */
    internal fun setupLiveMode(liveMatchState: StateLiveMatch, fixture: Match) {
        startUpdateTimerIfLive(fixture)

        runOnUiThread {
            binding.headerView.apply {
                setLive(true)

                // An empty audio URL or video id hides the matching button. The live layout is
                // shown if at least one of them is available.
                val isAudioAvailable = liveMatchState.audioUrl.isNotEmpty()
                setAudioButtonVisible(isAudioAvailable)

                val isVideoAvailable = liveMatchState.videoId.isNotEmpty()
                setVideoButtonVisible(isVideoAvailable)

                // show the live layout if either audio or video is available
                binding.liveLayout?.isVisible =
                    isAudioAvailable || isVideoAvailable

                // audio button click listener
                setAudioButtonClickListener {
                    // Loads the live stream into the shared audio state with the match id as its
                    // id. That id is what the audio-icon check in onStart compares against.
                    setAudioData(
                        ArsenalAudio(
                            title = liveMatchState.currentMatch.matchName,
                            image = liveMatchState.imageUrl,
                            audioUri = Uri.parse(liveMatchState.audioUrl),
                            isLiveStream = liveMatchState.currentMatch.isLiveMatch,
                            id = liveMatchState.currentMatch.id,
                        ),
                    )

                    startLiveAudio()
                }

                // video button click listener
                setVideoButtonClickListener {
                    val video = Video(
                        id = liveMatchState.videoId,
                        title = fixture.matchName,
                        embedCode = liveMatchState.embedCode,
                        live = true
                    )
                    startLiveVideo(video)
                }
            }
        }
    }

    /**
     * Disposes any earlier match-data stream so only the current fixture drives the header, then
     * subscribes to the new one.
     */
    private fun listenForMatchEvents(fixture: Match) {
        matchDataDisposable?.dispose()
        add(matchCenterViewModel.getMatchData(fixture.id).subscribeBy(
            onError = { Timber.e(it) },
            onNext = {
                // Men's fixtures take the score and goals from the live match data.
                // Women's and academy fixtures show the fixture's own score without goals.
                val home = if (fixture.isArsenalHome) it.getArsenalGoals() else it.getOppositionGoals()
                val away = if (fixture.isArsenalHome) it.getOppositionGoals() else it.getArsenalGoals()

                // setup the header bar
                binding.headerView.apply {
                    // Men's fixtures redraw only when a goal list differs from the cached one. For
                    // example, if home was [g1] and away [] and an update brings the same lists,
                    // nothing is redrawn. Fixtures of any other gender match neither branch and
                    // are left alone.
                    if (fixture.gender == ArsenalTeam.MEN && (home != homeGoals || away != awayGoals)) {
                        setScore(
                            homeScore = it.homeScore,
                            awayScore = it.awayScore,
                            arsenalHome = fixture.isArsenalHome,
                        )

                        homeGoals = home
                        awayGoals = away

                        setHomeGoals(goals = home)
                        setAwayGoals(goals = away)
                    } else if (fixture.gender == ArsenalTeam.WOMEN || fixture.gender == ArsenalTeam.ACADEMY) {
                        // Women's and academy fixtures redraw on every emission, using the
                        // fixture's stored score and empty goal lists.
                        setScore(
                            homeScore = fixture.homeScore,
                            awayScore = fixture.awayScore,
                            arsenalHome = fixture.isArsenalHome,
                        )

                        homeGoals = listOf()
                        awayGoals = listOf()

                        setHomeGoals(goals = listOf())
                        setAwayGoals(goals = listOf())
                    }
                }
            }).also { matchDataDisposable = it }
        )

        // A blank id skips the live-data refresh request, though the match-data subscription above
        // is already made.
        if (fixture.id.isBlank()) return

        add(matchCenterViewModel.invalidateLiveMatchData(fixture.id).subscribeBy(
            onError = { Timber.e(it) }
        ))
    }

    /**
     * Takes only the current home state. Polling starts only if that state is a live match with
     * this fixture's id.
     */
    private fun startUpdateTimerIfLive(fixture: Match) {
        add(homeViewModel.state
            .asFlowable()
            .firstElement()
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    when {
                        it is StateLiveMatch && it.currentMatch.id == fixture.id -> {
                            startPollingForData(fixture)
                        }
                    }
                })
        )
    }

    internal fun startPollingForData(fixture: Match) {
        // A poll still running for the same id is kept. A different id, or a disposed poll, is
        // replaced: if fixture A is polling and B arrives, A's timer is disposed and a new one
        // starts for B.
        if (pollingDisposable?.isDisposed == false && pollingMatchId == fixture.id) return
        pollingDisposable?.dispose()
        pollingMatchId = fixture.id
        // The first tick comes 60 seconds after subscribing, then every 60 seconds. Each tick with
        // a non-blank id requests a live-data refresh.
        add(Observable.interval(60, TimeUnit.SECONDS)
            .doOnNext {
                if (fixture.id.isNotBlank()) {
                    add(matchCenterViewModel.invalidateLiveMatchData(fixture.id).subscribeBy(
                        onError = { Timber.e(it) }
                    ))
                }
            }
            .subscribe().also { pollingDisposable = it }
        )
    }

    internal fun startLiveAudio() {
        // Hands the play/pause toggle to checkIfLoggedIn together with the injected login helper.
        checkIfLoggedIn(this, gigyaHelper, this) {
            playOrPauseAudio(this, this)
        }
    }

    internal fun startLiveVideo(video: Video) {
        // A logged-in user gets audio paused first, then the video. Otherwise a login is started
        // in the lifecycle scope, and the same two steps run only if it succeeds; a failed login
        // plays nothing.
        if (GlobalState.isUserLoggedIn) {
            pauseAudio(this, this)
            playVideo(video = video, match = this.match)
        } else {
            lifecycleScope.launch {
                val result = gigyaHelper.login()
                if (result.isSuccess) {
                    pauseAudio(this@MatchCenterActivity, this@MatchCenterActivity)
                    this@MatchCenterActivity.playVideo(video = video, match = this@MatchCenterActivity.match)
                }
            }
        }
    }

    companion object {
        /**
         * These indices match the order in which setupViewPager adds its fragments.
         */
        const val NEWS_AND_VIDEO_TAB = 4
        const val COMMENTARY_TAB = 1

        const val KEY_SELECTED_TAB = "KEY_SELECTED_TAB"
    }
}
