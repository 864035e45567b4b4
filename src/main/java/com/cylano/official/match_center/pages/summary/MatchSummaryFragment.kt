/*
 * Builds the match summary screen from three independent streams: a match report, up to two video
 * highlights and key moments. onViewCreated reads the Match and sets the error texts. onStart
 * subscribes to each MatchSummaryViewModel stream and passes each disposable to add. Every update
 * handler shows or hides its own section and then calls updateNoSummary, which shows the error
 * container only while all three sections are hidden, so whichever emission arrives last settles
 * what is on screen.
 */
package com.cylano.official.match_center.pages.summary

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.cylano.official.R
import com.cylano.official.base.Selectable
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.FragmentMatchSummaryBinding
import com.cylano.official.global.openNewsArticle
import com.cylano.official.global.playVideo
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
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.second
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.viewScope
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

const val SWRVE_PAGE_NAME = "matches.matches_live_detail"

private const val MATCH_HIGHLIGHTS_COUNT = 2

@AndroidEntryPoint
class MatchSummaryFragment :
    Hilt_MatchSummaryFragment(R.layout.fragment_match_summary),
    Selectable {

    /**
     * Injected by Hilt when the fragment attaches; its methods return the Flowables subscribed to
     * in onStart.
     */
    @Inject lateinit var matchSummaryViewModel: MatchSummaryViewModel

    @Inject lateinit var gigyaHelper: GigyaHelper

    private val binding by viewBinding { view -> FragmentMatchSummaryBinding.bind(view) }

    /**
     * Passed with screenClassForTracking to playVideo and openNewsArticle when a highlight or the
     * report is opened.
     */
    val screenName: String = "Match Centre - Summary"

    override val screenClassForTracking: String = this::class.java.simpleName

    private lateinit var fixture: Match

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the untyped getParcelable on every API level; a missing argument falls back to a
        // default Match(), which onStart then uses for all three requests.
        fixture = arguments?.getParcelable("MATCH_KEY") ?: Match()

        Timber.tag("====").d("fixture MatchSummaryFragment: $fixture")

        // These texts are set once; whether the container is visible is decided by
        // updateNoSummary.
        binding.errorContainer.matchErrorTextTitle.text =
            getString(R.string.summary_unavailable_title)
        binding.errorContainer.matchErrorTextSubtitle.text =
            getString(R.string.summary_unavailable_desc)
    }

    override fun onSelected() {
        // no-op
    }

    /**
     * onStart follows onViewCreated in the fragment lifecycle, so fixture is set by the time these
     * subscriptions read it.
     */
    override fun onStart() {
        super.onStart()

        // Only the report subscription runs inside a coroutine on viewScope. When viewScope is
        // null it is skipped, while the other two subscriptions are made directly.
        viewScope?.launch {
            add(
                matchSummaryViewModel.getMatchReport(fixture).subscribeBy(
                    onError = ::handleError,
                    onNext = ::updateMatchReport
                )
            )
        }

        add(
            matchSummaryViewModel.getVideoHighlights(fixture).subscribeBy(
                onError = ::handleError,
                onNext = ::updateVideoHighlights
            )
        )

        add(
            matchSummaryViewModel.getKeyMoments(fixture).subscribeBy(
                onError = ::handleError,
                onNext = ::updateKeyMoments
            )
        )
    }

    /**
     * Errors from all three streams are only logged; the affected section keeps its current
     * visibility and updateNoSummary is not called.
     */
    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Both slots are hidden before being filled, so after a two-video emission a later one-video
     * list does not leave the old second video showing.
     */
    private fun updateVideoHighlights(videos: List<Video>) =
        with(binding) {
            if (videos.isEmpty()) {
                videoHighlightsContainer.root.gone()
            } else {
                videoHighlightsContainer.root.visible()
                videoHighlightsContainer.videoStart.root.gone()
                videoHighlightsContainer.videoEnd.root.gone()

                // The first video goes to the start slot and the second, when present, to the end
                // slot; any further items are ignored.
                prepareVideo(true, videos.first())

                if (videos.size >= 2) {
                    prepareVideo(false, videos.second())
                }
            }

            updateNoSummary()
        }

    private fun updateKeyMoments(keyMoments: List<MatchEvent>) =
        with(binding) {
            if (keyMoments.isEmpty()) {
                keyMomentsGroup.gone()
            } else {
                keyMomentsGroup.visible()
                // Clearing first means a repeated emission replaces the key moments rather than
                // appending duplicates.
                keyMomentsContainer.matchEventsContainer.removeAllViews()

                keyMoments.forEach { matchEvent ->
                    val view: View? = when (matchEvent) {
                        is GoalModule -> {
                            // The goal counts for the flagged side when that side scored normally
                            // or the other side scored an own goal; for example, flag false with
                            // ownGoal true gives true, since && binds tighter than ||.
                            KeyMomentGoalView(
                                context = requireContext(),
                                homeTeam = matchEvent.isHomeGoal(),
                                arsenalGoal = matchEvent.isArsenal && !matchEvent.ownGoal || (!matchEvent.isArsenal && matchEvent.ownGoal),
                                ownGoal = matchEvent.ownGoal,
                                minutes = matchEvent.minutes,
                                playerName = matchEvent.player,
                                playerImage = matchEvent.playerProfile?.image,
                                playerProfileUrl = matchEvent.playerProfile?.url
                            )
                        }
                        is CardModule -> {
                            // Cards are placed through isHomeEvent, which compares the event's
                            // flag with the fixture's, whereas goals use the event's own
                            // isHomeGoal().
                            KeyMomentCardView(
                                context = requireContext(),
                                homeTeam = isHomeEvent(matchEvent.isArsenal),
                                cardIconId = matchEvent.cardIconId,
                                minutes = matchEvent.minutes,
                                playerSurname = matchEvent.player,
                                playerImgUrl = null
                            )
                        }
                        is KickOffModule -> {
                            KeyMomentKickOffView(requireContext())
                        }
                        is HalfTimeModule -> {
                            KeyMomentHalfTimeView(requireContext())
                        }
                        is FullTimeModule -> {
                            KeyMomentFullTimeView(requireContext())
                        }
                        else -> {
                            // Event types with no key-moment view yield null, and the let below
                            // skips them.
                            null
                        }
                    }

                    view?.let { keyMomentsContainer.matchEventsContainer.addView(it) }
                }
            }

            updateNoSummary()
        }

    private fun isHomeEvent(arsenalEvent: Boolean): Boolean {
        // True exactly when both flags are equal: an event by the flagged side is home when that
        // side plays at home, and an event by the other side is home when the flagged side is
        // away.
        return if (fixture.isArsenalHome && arsenalEvent) {
            true
        } else if (!fixture.isArsenalHome && !arsenalEvent) {
            true
        } else {
            false
        }
    }

    private fun prepareVideo(
        isStart: Boolean,
        video: Video
    ) = with(binding) {
        // isStart picks the videoStart or videoEnd slot; each slot is made visible, filled, and
        // given a click listener that plays this video with the screen's tracking names.
        if (isStart) {
            videoHighlightsContainer.videoStart.let { videoItem ->
                videoItem.root.visible()
                videoItem.videoListItemImage.loadImage(video.thumbnail)

                videoItem.videoListItemHeadline.text = video.title
                videoItem.root.setOnClickListener {
                    playVideo(
                        video = video,
                        screenNameForTracking = screenName,
                        screenClassForTracking = screenClassForTracking
                    )
                }
            }
        } else {
            videoHighlightsContainer.videoEnd.let { videoItem ->
                videoItem.root.visible()
                videoItem.videoListItemImage.loadImage(video.thumbnail)
                videoItem.videoListItemHeadline.text = video.title
                videoItem.root.setOnClickListener {
                    playVideo(
                        video = video,
                        screenNameForTracking = screenName,
                        screenClassForTracking = screenClassForTracking
                    )
                }
            }
        }
    }

    private fun updateMatchReport(newsArticle: List<NewsArticle>) =
        with(binding) {
            if (newsArticle.isEmpty()) {
                matchReportContainer.root.gone()
            } else {
                // Only the first article is shown; any further articles are ignored.
                val article = newsArticle.first()
                matchReportContainer.root.visible()
                matchReportContainer.matchReportItemHeadline.text = article.headline
                matchReportContainer.matchReportItemDescription.text = article.description
                matchReportContainer.matchReportItemImage.loadImage(article.thumbnailUrl)
                matchReportContainer.root.setOnClickListener {
                    openNewsArticle(
                            requireContext(),
                            article,
                            fixture,
                            screenName,
                            screenClassForTracking
                        )
                }
            }

            updateNoSummary()
        }

    private fun updateNoSummary() = with(binding) {
        // isVisible checks each view's own visibility, so the error shows only when the report,
        // highlights and key moments are all hidden.
        if (matchReportContainer.root.isVisible) {
            errorContainer.root.gone()
        } else if (videoHighlightsContainer.root.isVisible) {
            errorContainer.root.gone()
        } else if (keyMomentsGroup.isVisible) {
            errorContainer.root.gone()
        } else {
            errorContainer.root.visible()
        }
    }

    companion object {
        /**
         * Writes the match under "MATCH_KEY", the key onViewCreated reads back.
         */
        fun newInstance(match: Match): MatchSummaryFragment =
            MatchSummaryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("MATCH_KEY", match)
                }
            }
    }
}
