/*
 * Shows a match's play-by-play feed. newInstance stores the Match in the arguments, and
 * onViewCreated reads it back. It then requests match data from the activity-scoped
 * MatchCenterViewModel, turns each emission into MatchEvent modules through ModuleFactory and
 * hands them to the adapter. Errors are logged. An EmptyListException that arrives while no events
 * are shown reveals an error panel giving the match time and date in bold. When the page is
 * selected, onSelected sends a page view and an event through the analytics helper, labelled
 * differently when the host is VideoDetailActivity.
 */
package com.cylano.official.match_center.pages.playbyplay

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cylano.official.R
import com.cylano.official.analytics.AnalyticsLifecycleHelper
import com.cylano.official.base.DisposingFragment
import com.cylano.official.base.Selectable
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.FragmentMatchPlayByPlayBinding
import com.cylano.official.match_center.MatchCenterViewModel
import com.cylano.official.match_center.pages.playbyplay.modules.MatchEvent
import com.cylano.official.match_center.pages.playbyplay.modules.ModuleFactory
import com.cylano.official.util.EmptyListException
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.getReadableDate
import com.cylano.official.util.extensions.getTimeFormatted
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.detail.VideoDetailActivity
import io.reactivex.rxkotlin.subscribeBy
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber

private const val ANALYTICS_FIXTURE_KEY = "Fixture"
private const val ANALYTICS_PAGE_NAME_FROM_MATCH_CENTRE = "match_centre"
private const val ANALYTICS_PAGE_NAME_FROM_VIDEO_PLAYER = "Live Video"
private const val ANALYTICS_PAGE_TITLE_FROM_MATCH_CENTRE = "play-by-play"
private const val ANALYTICS_PAGE_TITLE_FROM_VIDEO_PLAYER = "play-by-play-livemode"
private const val SWRVE_PAGE_NAME = "matches.match_detail_pbp"

class MatchPlayByPlayFragment : DisposingFragment(R.layout.fragment_match_play_by_play), Selectable {

    @Inject lateinit var analyticsHelper: AnalyticsLifecycleHelper

    /**
     * Scoped to the activity, so this fragment shares the view model instance with the activity's
     * other fragments.
     */
    private val matchCenterViewModel: MatchCenterViewModel by activityViewModels { viewModelFactory }
    private val matchPlayByPlayAdapter: MatchPlayByPlayAdapter by lazy { MatchPlayByPlayAdapter() }
    private val binding by viewBinding(FragmentMatchPlayByPlayBinding::bind)
    private var fixture: Match? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_match_play_by_play, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument falls back to an empty Match(), so fixture is non-null from here on
        // and the subscription below always starts.
        fixture = arguments?.getParcelable("FIXTURE_KEY") ?: Match()

        with(binding) {
            matchPlayByPlayRecyclerView.isNestedScrollingEnabled = true
            matchPlayByPlayRecyclerView.adapter = matchPlayByPlayAdapter
        }

        Timber.tag("====").d("fixture MatchPlayByPlayFragment: $fixture")

        fixture?.let {
            // Each emission from getMatchData is mapped through a new ModuleFactory, so the
            // adapter receives a full replacement list every time rather than a delta.
            val disposable = matchCenterViewModel.getMatchData(it.id).map { data -> ModuleFactory(resources).getModulesFromMatchData(data, it) }.subscribeBy(
                    onError = this::onError,
                    onNext = this::onEventRetrieved,
            )

            // Registered with DisposingFragment's add so the subscription is tracked alongside the
            // fragment's other disposables.
            add(disposable)
        }
    }

    /**
     * Page name and title both depend on the host activity. Inside VideoDetailActivity they are
     * "Live Video" and "play-by-play-livemode"; otherwise "match_centre" and "play-by-play". If
     * called before onViewCreated, fixture is null and the match values are sent as empty strings.
     */
    override fun onSelected() {
        analyticsHelper.trackPageView(
                host = this@MatchPlayByPlayFragment,
                pageName = if (activity is VideoDetailActivity) ANALYTICS_PAGE_NAME_FROM_VIDEO_PLAYER else
                    ANALYTICS_PAGE_NAME_FROM_MATCH_CENTRE,
                pageTitle = if (activity is VideoDetailActivity) ANALYTICS_PAGE_TITLE_FROM_VIDEO_PLAYER else
                    ANALYTICS_PAGE_TITLE_FROM_MATCH_CENTRE,
                "",
                ANALYTICS_FIXTURE_KEY to (fixture?.matchName ?: "")
        )
        // Payload for the second analytics event, carrying the match name and its preformatted
        // date.
        val swrvePageValues = HashMap<String, String>()
        swrvePageValues["match"] = fixture?.matchName ?: ""
        swrvePageValues["match_date"] = fixture?.formattedDate ?: ""
        analyticsHelper.trackEvent(
                event = SWRVE_PAGE_NAME,
                payload = swrvePageValues
        )
    }

    private fun onEventRetrieved(list: List<MatchEvent>) {
        // Replaces the adapter's list. A later empty-list error then leaves these events on
        // screen, because onError checks adapter.data.
        matchPlayByPlayAdapter.setData(list)

        delayOnMainThread(0L) {
            binding.errorContainer.root.gone()
        }
    }

    /**
     * Every error is logged. Only an EmptyListException, while the adapter holds no events,
     * changes the UI; all other errors leave the screen as it is.
     */
    private fun onError(throwable: Throwable) {
        Timber.e(throwable)

        if (throwable is EmptyListException && matchPlayByPlayAdapter.data.isEmpty()) {
            delayOnMainThread(0L) {
                with(binding.errorContainer) {
                    root.visible()
                    matchErrorTextTitle.setText(R.string.match_centre_no_data_title)

                    fixture?.let {
                        // The time and date are formatted once into the message, then formatted
                        // again below to locate the same text for bolding.
                        val matchErrorMessage = SpannableStringBuilder(resources.getString(
                            R.string.match_centre_no_data_message,
                            it.date.getTimeFormatted(),
                            it.date.getReadableDate()
                        ))

                        setBold(matchErrorMessage, it.date.getTimeFormatted())
                        setBold(matchErrorMessage, it.date.getReadableDate())

                        matchErrorTextSubtitle.text = matchErrorMessage
                    }
                }
            }
        }
    }

    private fun setBold(ssb: SpannableStringBuilder, string: String) {
        // The span covers the first occurrence of the text; for example, a time of "15:00" bolds
        // just the first "15:00" in the message.
        val boldStartIndex = ssb.indexOf(string)
        ssb.setSpan(StyleSpan(Typeface.BOLD), boldStartIndex,
            boldStartIndex + string.length, 0)
    }


    companion object {
        const val TAG = "MatchCenterPlayByPlayFragment"

        /**
         * Builds the fragment with the Match under "FIXTURE_KEY", the same key onViewCreated
         * reads, so the two strings must stay identical.
         */
        fun newInstance(fixture: Match) =
                MatchPlayByPlayFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("FIXTURE_KEY", fixture)
                    }
                }
    }
}
