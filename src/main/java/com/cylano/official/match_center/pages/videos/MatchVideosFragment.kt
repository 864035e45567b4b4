/*
 * Shows the videos for one fixture in a list, with an error placeholder when there is nothing to
 * show. newInstance puts the fixture into the arguments. onViewCreated reads it back, sets up the
 * list and starts loading through VideoViewModel, and a LiveData observer switches between the
 * list and the placeholder. Tapping a video either plays it or opens login, and onSelected reports
 * analytics for the fixture.
 */
package com.cylano.official.match_center.pages.videos

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.analytics.AnalyticsLifecycleHelper
import com.cylano.official.base.DisposingFragment
import com.cylano.official.base.Selectable
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.VideoListResult
import com.cylano.official.global.ActivityLauncher
import com.cylano.official.global.GlobalState
import com.cylano.official.user_identification.login.LoginActivity
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import com.cylano.official.video.detail.VideoDetailAdapter
import com.cylano.official.databinding.FragmentMatchCenterVideosBinding
import com.cylano.official.util.extensions.viewBinding
import timber.log.Timber
import javax.inject.Inject

class MatchVideosFragment : DisposingFragment(R.layout.fragment_match_center_videos), Selectable {

    companion object {
        /**
         * The fixture is stored under "FIXTURE_KEY", the same key onViewCreated reads, so the two
         * strings must stay in step.
         */
        fun newInstance(fixture: Match): MatchVideosFragment {
            return MatchVideosFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("FIXTURE_KEY", fixture)
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsLifecycleHelper
    private val videoViewModel: VideoViewModel by viewModels { viewModelFactory }
    /**
     * Set in onViewCreated. onSelected reads it, so onSelected must not run before the view is
     * created, or the lateinit access throws.
     */
    private lateinit var fixture: Match

    private val binding by viewBinding(FragmentMatchCenterVideosBinding::bind)

    // The views of fragment_match_center_videos and its included error layout.
    private val errorContainer get() = binding.errorContainer.root
    private val matchErrorTextTitle get() = binding.errorContainer.matchErrorTextTitle
    private val matchErrorTextSubtitle get() = binding.errorContainer.matchErrorTextSubtitle
    private val videoRecyclerView get() = binding.videoRecyclerView

    /**
     * Each tap on a row passes the tapped Video to launchVideoActivity.
     */
    private val adapter = VideoDetailAdapter { launchVideoActivity(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_match_center_videos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        // Falls back to a default Match() when no fixture argument was given, so loading and
        // analytics then use that default's values.
        fixture = (arguments?.getParcelable("FIXTURE_KEY") ?: Match())
        // The placeholder with the videos error text is shown first and stays until a non-empty
        // playlist arrives. An empty playlist or an error leaves this same text in place.
        errorContainer.visible()
        videoRecyclerView.gone()
        matchErrorTextTitle.text = getString(R.string.match_center_videos_error_title)
        matchErrorTextSubtitle.text = getString(R.string.match_center_videos_error_desc)
        getVideosForFixture()
    }

    private fun getVideosForFixture() {
        // The load runs in the view lifecycle's scope, so it starts no earlier than the CREATED
        // state and is cancelled once that lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            videoViewModel.getSavedVideosAndFixtureVideos(fixture.id)
        }
        // Tied to the view lifecycle, the observer handles only FixturesPlaylistLoaded and Error.
        // Any other VideoListResult leaves the views as they are.
        videoViewModel.videosLiveData.observe(viewLifecycleOwner,
            { result ->
                if (result is VideoListResult.FixturesPlaylistLoaded) {
                    if (result.videos.isNotEmpty()) {
                        errorContainer.gone()
                        videoRecyclerView.visible()
                        adapter.submitList(result.videos)
                    } else {
                        errorContainer.visible()
                        videoRecyclerView.gone()
                    }
                } else if (result is VideoListResult.Error) {
                    errorContainer.visible()
                    videoRecyclerView.gone()
                    Timber.e(result.exception)
                }
            }
        )
    }

    override fun onSelected() {
        // Reports a page view with the fixture's match name under "Fixture", then a detail-video
        // event with the match name and formatted date.
        analyticsHelper.trackPageView(
            this,
            "match_centre",
            "match_video", "",
            "Fixture" to fixture.matchName
        )
        analyticsHelper.trackEvent(
            "matches.match_detail_video",
            hashMapOf("match" to fixture.matchName, "match_date" to fixture.formattedDate)
        )
    }

    private fun setupAdapter() {
        videoRecyclerView.isNestedScrollingEnabled = false
        videoRecyclerView.layoutManager = videoRecyclerView.context.createLinearLayoutManager()
        videoRecyclerView.adapter = adapter
    }

    /**
     * Uses GlobalState to see if a user is logged in, and launches the video activity accordingly
     *
     * @param item - The [Video] object representing the video to launch
     */
    private fun launchVideoActivity(item: Video) {
        if (GlobalState.isUserLoggedIn) {
            ActivityLauncher.playVideo(activity, item, item.playlist)
        } else {
            // Logged-out users go to LoginActivity with no extras, so the tapped video is not
            // passed along.
            val intent = Intent(activity, LoginActivity::class.java)
            startActivity(intent)
        }
    }
}
