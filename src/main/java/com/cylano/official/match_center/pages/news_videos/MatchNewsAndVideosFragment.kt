/*
 * Shows a match's fixture videos and match news in one list, split into pre-match and post-match
 * sections. onCreate reads the Match from the arguments and asks both view models to load data.
 * uiData merges the two sources, sorts them newest first and inserts section headers. setupUi
 * observes that flow and either shows the error container or hands the list to the adapter.
 * Tapping a row opens the article or plays the video; match must be set in onCreate before uiData
 * is first collected, because the lazy block reads it.
 */
package com.cylano.official.match_center.pages.news_videos

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.VideoListResult
import com.cylano.official.databinding.FragmentMatchCenterNewsAndVideosBinding
import com.cylano.official.global.openNewsArticle
import com.cylano.official.global.playVideo
import com.cylano.official.home.widgets.MatchNewsVideoWidget.MatchNewsVideosItem
import com.cylano.official.home.widgets.MatchNewsVideoWidget.NewsVideoDateHeader
import com.cylano.official.news.NewsViewModel
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.isTablet
import com.cylano.official.util.extensions.observeFlowOnCreated
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MatchNewsAndVideosFragment :
    Hilt_MatchNewsAndVideosFragment(R.layout.fragment_match_center_news_and_videos) {
    private val binding by viewBinding(FragmentMatchCenterNewsAndVideosBinding::bind)
    /**
     * Assigned only in onCreate; uiData and launchNewsArticle read it, so they must not run before
     * onCreate.
     */
    private lateinit var match: Match
    override val screenClassForTracking: String = this::class.java.simpleName
    override val screenNameForTracking: String = "Match Centre - News & Video"

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    private val videoViewModel: VideoViewModel by viewModels()
    /**
     * Scoped to the activity, so the match articles are shared with other fragments of the same
     * activity, while videoViewModel belongs to this fragment alone.
     */
    private val newsViewModel: NewsViewModel by activityViewModels()
    /**
     * Any clicked item that is not a NewsArticle is cast to Video, so only those two item types
     * should be clickable in this adapter.
     */
    private val adapter = MatchNewsAndVideoAdapter { clickedItem ->
        when (clickedItem) {
            is NewsArticle -> launchNewsArticle(clickedItem)
            else -> launchVideoActivity(clickedItem as Video)
        }
    }

    // Fixture videos and match news combined into one list, grouped around kick-off.
    private val uiData: Flow<List<MatchNewsVideosItem>> by lazy {
        // combine emits only after both the video LiveData and the article flow have each produced
        // a value, then again whenever either one changes.
        videoViewModel.videosLiveData.asFlow().combine(
            newsViewModel.articlesForMatch,
        ) { videoResult, matchNews ->
            // Fixture videos
            val fixtureVideos = (videoResult as? VideoListResult.FixturesPlaylistLoaded)?.videos.orEmpty()
            // A null article list becomes empty, and entries that are not NewsArticle are dropped.
            val news = matchNews?.filterIsInstance<NewsArticle>().orEmpty()

            // Get news and video data and sort based on newest date
            val newsVideoItems = (fixtureVideos + news).sortedByDescending { it.date }

            // Split news videos by kick off time and return a list
            splitNewsByKickOff(match.date, newsVideoItems)
        }
    }

    /**
     * Split news into two categories based on the kick-off date of match
     * @param matchKickOffDateTime date of match
     * @param newsAndVideos list of news videos to split
     */
    @VisibleForTesting
    fun splitNewsByKickOff(
        matchKickOffDateTime: Date,
        newsAndVideos: List<MatchNewsVideosItem>,
    ): List<MatchNewsVideosItem> {
        // groupBy keeps keys in the order they are first seen, so with newest-first input the
        // POST-MATCH group comes first. For example, items dated after kick-off, then before, give
        // [POST-MATCH header, post items, PRE-MATCH header, pre items]. A header is added only for
        // a group that has items, an item dated exactly at kick-off counts as POST-MATCH because
        // before is strict, and empty input yields an empty list.
        return newsAndVideos
            .groupBy { getPrePostMatchHeaders(it.date, matchKickOffDateTime) }
            .flatMap { (header, items) -> listOf(NewsVideoDateHeader(title = header)) + items }
    }

    /**
     * Return the pre match and post match headers
     * @param newsDate date of news
     * @param matchKickOffDateTime date of match
     * @return a string denoting the pre/post checks
     */
    private fun getPrePostMatchHeaders(
        newsDate: Date,
        matchKickOffDateTime: Date,
    ) = if (newsDate.before(matchKickOffDateTime)) {
        "PRE-MATCH"
    } else {
        "POST-MATCH"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a parcelled match, a default Match() is used, and its id and date drive both
        // loads.
        match = arguments?.getParcelable<Match>("MATCH_KEY") ?: Match()

        // Both loads run in order inside one coroutine tied to the fragment's lifecycle.
        lifecycleScope.launch {
            videoViewModel.getSavedVideosAndFixtureVideos(match.id)
            newsViewModel.getNewsArticlesForMatch(match)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupUi(binding)
    }

    private fun setupUi(binding: FragmentMatchCenterNewsAndVideosBinding) {
        binding.errorContainer.matchErrorTextTitle.text = getString(R.string.match_center_videos_error_title)
        binding.errorContainer.matchErrorTextSubtitle.text = getString(R.string.match_center_videos_error_desc)

        // Tablets get a two-column grid, and every other device gets a single linear column.
        if (context?.isTablet == true) {
            val spanCount = 2
            val layoutManager =
                GridLayoutManager(context, spanCount).apply {
                    spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            // Headers take both columns so each section starts on its own
                            // full-width row. The position indexes adapter.currentList, so it
                            // matches the list last submitted.
                            override fun getSpanSize(position: Int) =
                                if (adapter.currentList[position] is NewsVideoDateHeader) {
                                    spanCount
                                } else {
                                    1
                                }
                        }
                    orientation = RecyclerView.VERTICAL
                }
            binding.videoRecyclerView.layoutManager = layoutManager
        } else {
            binding.videoRecyclerView.layoutManager = createLinearLayoutManager()
        }

        binding.videoRecyclerView.adapter = adapter

        // An empty combined list means neither news nor fixture videos were found, so the error
        // container replaces the list.
        observeFlowOnCreated(uiData) { videos ->
            if (videos.isEmpty()) {
                // If the fragment is no longer attached to an activity, activity is null and the
                // views are left unchanged.
                activity?.runOnUiThread {
                    binding.errorContainer.root.visible()
                    binding.videoRecyclerView.gone()
                }
            } else {
                activity?.runOnUiThread {
                    binding.errorContainer.root.gone()
                    binding.videoRecyclerView.visible()
                    // The list is submitted only when it is non-empty, so the adapter keeps its
                    // previous items while the error view is shown.
                    adapter.submitList(videos)
                }
            }
        }
    }

    private fun launchVideoActivity(video: Video) {
        // The video's own playlist is passed along with it.
        playVideo(
            video = video,
            playlist = video.playlist,
            screenNameForTracking = screenNameForTracking,
            screenClassForTracking = screenClassForTracking,
        )
    }

    private fun launchNewsArticle(newsArticle: NewsArticle) {
        // The current match is passed with the article, along with this screen's tracking names.
        openNewsArticle(
            context = requireContext(),
            newsArticle = newsArticle,
            match = match,
            screenNameForTracking = screenNameForTracking,
            screenClassForTracking = screenClassForTracking,
        )
    }

    companion object {
        fun newInstance(match: Match) =
            MatchNewsAndVideosFragment().apply {
                // Stores the match under the same key that onCreate reads back.
                arguments = Bundle().apply { putParcelable("MATCH_KEY", match) }
            }
    }
}
