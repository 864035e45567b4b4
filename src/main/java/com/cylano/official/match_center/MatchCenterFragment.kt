/*
 * Shows one match's centre: a score header above a five-tab pager, both built from the Match
 * parcelable in the fragment arguments. onViewCreated runs four setup steps on that Match, or
 * closes the host activity when there is none. Score changes arrive from
 * MatchCenterViewModel.getMatchData and are drawn by setScore. A one-off invalidateLiveMatchData
 * call requests fresh data at start. Repeated calls every 60 seconds follow only when
 * HomeViewModel's first state reports this same match as live. Both view models are
 * activity-scoped, so they are shared with the host and other fragments in it.
 */
package com.cylano.official.match_center

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.activityViewModels
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.FragmentMatchCenterWidgetBinding
import com.cylano.official.home.HomeViewModel
import com.cylano.official.home.model.StateLiveMatch
import com.cylano.official.main.FragmentNavAdapter
import com.cylano.official.match_center.pages.commentary.MatchCommentaryFragment
import com.cylano.official.match_center.pages.news_videos.MatchNewsAndVideosFragment
import com.cylano.official.match_center.pages.stats.MatchStatsFragment
import com.cylano.official.match_center.pages.summary.MatchSummaryFragment
import com.cylano.official.match_center.pages.teams.TeamsFragment
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.notifyCurrentSelectableItem
import com.cylano.official.util.extensions.setColoredText
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.ui.OnPageSelectedListener
import com.cylano.official.video.detail.VideoDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.asFlowable
import timber.log.Timber
import java.util.concurrent.TimeUnit

private const val SCORE_SEPARATOR = " - "

@AndroidEntryPoint
class MatchCenterFragment :
    Hilt_MatchCenterFragment(R.layout.fragment_match_center_widget) {

    private lateinit var pagerAdapter: FragmentNavAdapter

    private val matchCenterViewModel: MatchCenterViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    override val screenClassForTracking: String = javaClass.simpleName
    override val screenNameForTracking: String = "Match Centre"

    private val binding by viewBinding { FragmentMatchCenterWidgetBinding.bind(it) }
    /**
     * Read lazily on first access from the arguments under the "LIVE_MATCH_KEY" string. It is null
     * when there are no arguments or no Match under that key, which sends onViewCreated to
     * closeParentActivity.
     */
    private val fixture by lazy { arguments?.getParcelable<Match>("LIVE_MATCH_KEY") }

    /**
     * Compared with each incoming home and away score in listenForMatchEvents. Both start empty,
     * so the first update carrying any non-empty score passes that check.
     */
    private var homeGoals = ""
    private var awayGoals = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fixture?.let {
            startUpdateTimerIfLive(it)
            listenForMatchEvents(it)
            setupViewPager(it)
            setupMatchHeader(it)

        } ?: closeParentActivity()
    }

    /**
     * Only these two host activity types are handled; under any other host nothing is closed.
     */
    private fun closeParentActivity() {
        when (val parent = requireActivity()) {
            is MatchCenterActivity -> parent.closeMatchCenterOnError()
            is VideoDetailActivity -> parent.closeMatchCenterOnError()
        }
    }

    /**
     * When receiving a Match that is live, start polling for events.
     */
    private fun startUpdateTimerIfLive(fixture: Match) {
        // Converts HomeViewModel's state to a Flowable and takes only its first element, so the
        // live check is made once per onViewCreated. A match that turns live later does not start
        // polling from here. Polling needs both a live state and the same match id.
        add(
            homeViewModel.state.asFlowable()
                .firstElement()
                .subscribeBy(onError = { Timber.e(it) }) {
                    if (it is StateLiveMatch && it.currentMatch.id == fixture.id) {
                        startPollingForData(fixture)
                    }
                }
        )
    }

    /**
     * The interval first emits after 60 seconds, then every 60 seconds. Each tick subscribes a
     * separate invalidateLiveMatchData Completable whose errors are only logged, so the timer
     * keeps running.
     */
    private fun startPollingForData(fixture: Match) {
        add(
            Observable.interval(60, TimeUnit.SECONDS)
                .doOnNext {
                    // A null or blank id makes the tick a no-op.
                    fixture.id?.takeIf { it.isNotBlank() }?.let {
                        add(
                            matchCenterViewModel.invalidateLiveMatchData(it)
                                .subscribeBy(onError = { Timber.e(it) })
                        )
                    } ?: return@doOnNext
                }
                .subscribe()
        )
    }

    private fun listenForMatchEvents(fixture: Match) {
        //Listen for updates to match data and refresh
        add(
            matchCenterViewModel.getMatchData(fixture.id)
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = {
                        if (it.homeScore != homeGoals || it.awayScore != awayGoals) {
                            // Updates whose state is the string "0" never redraw the score, even
                            // when the scores differ.
                            if (it.state != "0")
                                setScore(it.homeScore, it.awayScore, fixture.isArsenalHome)
                        }
                    }
                )
        )
        // This request is made once for every match with a non-blank id, live or not, before any
        // poll tick.
        fixture.id?.takeIf { it.isNotBlank() }?.let {
            add(
                matchCenterViewModel.invalidateLiveMatchData(it)
                    .subscribeBy(onError = { Timber.e(it) })
            )
        } ?: return
    }

    /**
     * The arsenal_badge drawable goes on the home side when isArsenalHome is true and on the away
     * side otherwise. The opposition logo is loaded from its URL into the other slot.
     */
    private fun setupMatchHeader(fixture: Match) {
        binding.scoresHeader.apply {
            if (fixture.isArsenalHome) {
                homeBadgeImageView.setImageResource(R.drawable.arsenal_badge)
                awayBadgeImageView.loadImage(url = fixture.oppositionTeamLogoUrl)
            } else {
                awayBadgeImageView.setImageResource(R.drawable.arsenal_badge)
                homeBadgeImageView.loadImage(url = fixture.oppositionTeamLogoUrl)
            }
        }
    }

    private fun setupViewPager(fixture: Match) {
        // Tab order is Teams, play-by-play, Summary, Stats, then news and videos.
        // setCurrentItem(1) below relies on play-by-play staying at index 1.
        pagerAdapter = FragmentNavAdapter(childFragmentManager).apply {
            addFragment(TeamsFragment.newInstance(fixture), getString(R.string.match_center_tab_teams))
            addFragment(MatchCommentaryFragment.newInstance(fixture), getString(R.string.match_center_tab_play_by_play))
            addFragment(MatchSummaryFragment.newInstance(fixture), getString(R.string.match_center_tab_summary))
            addFragment(MatchStatsFragment.newInstance(fixture), getString(R.string.stats))
            addFragment(MatchNewsAndVideosFragment.newInstance(fixture), getString(R.string.match_video))
        }

        binding.matchCenterViewpager.apply {
            adapter = pagerAdapter
            //Default position is play-by-play
            setCurrentItem(1, true)
        }

        // Runs after the adapter is assigned, since setupWithViewPager builds the tabs from the
        // pager's adapter.
        binding.matchCenterTabLayout.setupWithViewPager(binding.matchCenterViewpager)

        binding.matchCenterViewpager.addOnPageChangeListener(OnPageSelectedListener {
            binding.matchCenterViewpager.notifyCurrentSelectableItem()
        })
        // With five pages, a limit of 5 keeps all five tab fragments created and retained rather
        // than destroyed when off screen.
        binding.matchCenterViewpager.offscreenPageLimit = MATCH_CENTER_TAB_COUNT
    }

    @Suppress("DEPRECATION")
    private fun setScore(homeNumber: String, awayNumber: String, isArsenalHome: Boolean) {
        // Set each score in its team's colour, separated by a hyphen.
        val spannableStringBuilder = SpannableStringBuilder()
        // Example: scores "2" and "1" with isArsenalHome true give "2 - 1", with 2 in primaryRed
        // and 1 in white. The separator is appended without a colour span.
        spannableStringBuilder.setColoredText(
            homeNumber,
            0,
            if (isArsenalHome) resources.getColor(R.color.primaryRed, null) else resources.getColor(android.R.color.white, null)
        )
        spannableStringBuilder.append(" - ")
        spannableStringBuilder.setColoredText(
            awayNumber,
            spannableStringBuilder.length,
            if (isArsenalHome) resources.getColor(R.color.white, null) else resources.getColor(R.color.primaryRed, null)
        )

        binding.scoresHeader.scoreTextView.text = spannableStringBuilder
    }
}
