/*
 * Shows the play-by-play events for the match passed in the fragment arguments, switching between
 * the event list and an error panel depending on whether any events are loaded. onViewCreated
 * subscribes to the activity-scoped MatchCenterViewModel's live event stream, sending each
 * emission to onEventRetrieved and each failure to onError. Pull-to-refresh invalidates the live
 * data for a non-blank match id, subscribes again, and clears the spinner after a fixed delay.
 * Tapping a video in the adapter first fetches a related playlist through VideoViewModel, then
 * starts playback.
 */
package com.cylano.official.match_center.pages.commentary

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.base.Selectable
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.FragmentMatchCommentaryBinding
import com.cylano.official.global.playVideo
import com.cylano.official.match_center.MatchCenterViewModel
import com.cylano.official.match_center.pages.commentary.modules.MatchEvent
import com.cylano.official.match_center.pages.commentary.modules.VideoModule
import com.cylano.official.match_center.pages.commentary.modules.toVideo
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.getReadableDate
import com.cylano.official.util.extensions.getTimeFormatted
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.VideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MatchCommentaryFragment :
    Hilt_MatchCommentaryFragment(R.layout.fragment_match_commentary),
    Selectable {
    override val screenClassForTracking: String = javaClass.simpleName
    /**
     * Passed with screenClassForTracking to playVideo as the tracking screen name.
     */
    val screenName = "Match Centre - COMMENTARY"

    private val matchCenterViewModel by activityViewModels<MatchCenterViewModel>()
    internal val videoViewModel by activityViewModels<VideoViewModel>()

    private var fixture: Match? = null

    /**
     * Built lazily once per fragment instance, so its data outlives view recreation and is what
     * onError checks for emptiness.
     */
    private val matchPlayByPlayAdapter by lazy {
        MatchPlayByPlayAdapter(::onVideoClicked)
    }

    private val binding by viewBinding(FragmentMatchCommentaryBinding::bind)

    private fun onVideoClicked(videoModel: VideoModule) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The playlist id is the text after the first "query=" marker, so "search?query=abc"
            // yields "abc"; with no marker, getOrNull(1) is null and an empty id is requested.
            val playlistId = videoModel.relatedVideoSearch.split("query=").getOrNull(1) ?: ""
            // Plain let rather than ?.let, so a failed playlist lookup still plays the video, just
            // with a null playlist.
            videoViewModel.getPlaylistForRelatedVideos(playlistId).getOrNull().let {
                playVideo(
                    videoModel.toVideo(),
                    playlist = it,
                    screenNameForTracking = screenName,
                    screenClassForTracking = screenClassForTracking
                )
            }
        }
    }

    override fun onSelected() {
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before fixture is assigned below, so on the first view creation the fallback
        // subtitle is chosen.
        setErrorText()
        // A missing argument falls back to a default Match, so fixture is non-null from here on;
        // the elvis returns below only satisfy nullability for the mutable property.
        fixture = arguments?.getParcelable<Match>("MATCH_KEY") ?: Match()

        binding.matchPlayByPlayRecyclerView.apply {
            isNestedScrollingEnabled = true
            adapter = matchPlayByPlayAdapter
        }

        matchCenterViewModel.getLiveEventData(fixture ?: return).let { observableList ->
            add(
                observableList.subscribeBy(
                    onError = ::onError,
                    onNext = ::onEventRetrieved
                )
            )
        }

        binding.swipeRefresh.setOnRefreshListener {
            // With a null or blank id the listener does nothing, so the refresh spinner is not
            // cleared either.
            fixture?.id?.takeIf { it.isNotBlank() }?.let { matchId ->
                add(
                    matchCenterViewModel.invalidateLiveMatchData(matchId).subscribeBy(
                        onError = { Timber.e(it) }
                    )
                )

                matchCenterViewModel.getLiveEventData(fixture ?: return@setOnRefreshListener).let { observableList ->
                    add(
                        observableList.subscribeBy(
                            onError = ::onError,
                            onNext = ::onEventRetrieved
                        )
                    )
                }

                // The spinner is cleared after 2.5 seconds whether or not new data has arrived.
                this.delayOnMainThread(2500L) {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    private fun setErrorText() {
        binding.errorContainer.apply {
            matchErrorTextTitle.setText(R.string.match_centre_no_data_title)
            // With a fixture, the subtitle embeds its time and date and bolds both; otherwise a
            // generic no-commentary message is used.
            fixture?.let { fixture ->
                val errorSubtitleText = resources.getString(
                    R.string.match_centre_no_data_message,
                    fixture.date.getTimeFormatted(),
                    fixture.date.getReadableDate()
                )

                SpannableStringBuilder(errorSubtitleText).apply {
                    setBold(fixture.date.getTimeFormatted())
                    setBold(fixture.date.getReadableDate())
                }.let { spannableText ->
                    matchErrorTextSubtitle.text = spannableText
                }
            } ?: run {
                matchErrorTextSubtitle.setText(
                    R.string.match_center_videos_no_comm
                )
            }
        }
    }

    internal fun onEventRetrieved(data: List<MatchEvent>) {
        matchPlayByPlayAdapter.setData(data)
        binding.run {
            // The list visibility changes immediately, while the error panel change is posted
            // through delayOnMainThread with zero delay.
            matchPlayByPlayRecyclerView.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
            this@MatchCommentaryFragment.delayOnMainThread(0L) {
                binding.errorContainer.root.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    internal fun onError(throwable: Throwable) {
        Timber.e(throwable)
        // The error panel replaces the list only when nothing has been loaded; already shown
        // events stay visible and the error is just logged.
        if (matchPlayByPlayAdapter.data.isEmpty()) {
            this.delayOnMainThread(0) {
                binding.run {
                    matchPlayByPlayRecyclerView.gone()
                    errorContainer.root.visible()
                }
            }
        }
    }

    private fun SpannableStringBuilder.setBold(text: String) {
        // Bolds only the first occurrence: if "19:30" starts at index 8, the span covers 8 to 13.
        indexOf(text).let {
            setSpan(StyleSpan(Typeface.BOLD), it, it + text.length, 0)
        }
    }

    companion object {
        /**
         * Stores the match under "MATCH_KEY", the same key onViewCreated reads back.
         */
        fun newInstance(match: Match): MatchCommentaryFragment {
            val fragment = MatchCommentaryFragment()
            val bundle = Bundle()
            bundle.putParcelable("MATCH_KEY", match)
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "MatchCenterPlayByPlayFragment"
    }
}
