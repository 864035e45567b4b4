/*
 * Shows the videos of the playlist passed in the fragment arguments as a vertical list driven by
 * VideoPlayListsAdapter. onCreate builds a VideoViewModel from the injected repositories.
 * onViewCreated sets up the RecyclerView first and then calls loadData, which starts the fetch and
 * observes three LiveData streams: video results, saved-video changes and fixture info for
 * highlights. Every observer writes into globalAdapter, so the adapter must be attached before
 * results arrive. Adapter callbacks send clicks, saved-list edits and load-more requests back to
 * the view model or to playVideo.
 */
package com.cylano.official.video.category

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager
import com.cylano.official.data.model.ArsenalPlayer
import com.cylano.official.data.model.ArsenalPlaylist
import com.cylano.official.data.model.ItemData
import com.cylano.official.data.model.LocalSavedVideoResults
import com.cylano.official.data.model.VideoListResult
import com.cylano.official.data.repository.VideoRepository
import com.cylano.official.databinding.FragmentVideoCategoryBinding
import com.cylano.official.global.playVideo
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.user_profile.UserRepository
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.viewScope
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoCategoryFragment : Hilt_VideoCategoryFragment(R.layout.fragment_video_category) {
    /**
     * Built by hand in onCreate rather than through a delegate, so every use goes through a
     * null-safe call.
     */
    private var viewModel: VideoViewModel? = null

    private val binding: FragmentVideoCategoryBinding by viewBinding(FragmentVideoCategoryBinding::bind)

    /**
     * Read once, on first access, from the bundle that newInstance fills; the cast is to a
     * non-null type.
     */
    private val playlist: ArsenalPlaylist? by lazy {
        arguments?.getSerializable(PLAYLIST_KEY) as ArsenalPlaylist
    }

    /**
     * Called by the adapter when a highlights row is drawn; the fixture info it requests is
     * applied by the fixtureHighlightLiveData observer in loadData.
     */
    private fun onHighlightsRecyclerViewDrawn(fixtureIds: List<ItemData>) {
        viewModel?.getFixtureInfoForHighlights(fixtureIds)
    }

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    @Inject
    lateinit var playListDataStoreManager: VideoPlaylistDataStoreManager

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var videoRepository: VideoRepository

    companion object {
        const val PLAYLIST_KEY: String = "PLAYLIST_KEY"
        const val TAG: String = "Videos"

        fun newInstance(playlist: ArsenalPlaylist): VideoCategoryFragment =
            VideoCategoryFragment().apply {
                arguments =
                    bundleOf(
                        PLAYLIST_KEY to playlist,
                    )
            }
    }

    /**
     * Created lazily on first use. The first callback plays with the up-next playlist (default
     * true), the second plays without it, and a null player is ignored before onPlayerClicked.
     */
    private val globalAdapter: VideoPlayListsAdapter by lazy {
        VideoPlayListsAdapter(
            ::onVideoClicked,
            { onVideoClicked(it, false) },
            ::addToPlaylist,
            ::removeFromPlaylist,
            ::onLoadMoreData,
            onPlayerClicked = { player -> player?.let { onPlayerClicked(it) } },
            onHighlightRecyclerViewDrawn = ::onHighlightsRecyclerViewDrawn,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Hilt-injected fields are already set at this point, so the view model can take them
        // directly.
        viewModel =
            VideoViewModel(
                videoRepository,
                userRepository,
                playListDataStoreManager,
                gigyaHelper,
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        // Runs after setupAdapter because the observers registered here push data straight into
        // globalAdapter.
        loadData(playlist)
        // The loading indicator is hidden once PlaylistsLoaded or Error arrives.
        binding.loading.visible()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the saved list on every resume so that changes made while away show up; the
        // outcome arrives through localSavedVideoResults.
        viewScope?.launch {
            viewModel?.refreshSavedList()
        }
    }

    private fun setupAdapter() {
        binding.videoRecyclerView.apply {
            layoutManager =
                this@VideoCategoryFragment.context?.createLinearLayoutManager(
                    RecyclerView.VERTICAL,
                )
            adapter = globalAdapter
            // Turning off the change animation stops rows from flashing when notifyItemChanged
            // updates them for saved state or fixture info.
            setHasFixedSize(true)
            itemAnimator?.changeDuration = 0L
        }
    }

    fun loadData(playlist: ArsenalPlaylist?) {
        // With a null playlist nothing is fetched, but the observers below are still registered.
        // They are bound to viewLifecycleOwner, so each recreated view registers them again.
        viewScope?.launch(Dispatchers.IO) {
            playlist?.let { viewModel?.getPlaylistsAndSavedVideosFromStreamApi(it) }
        }

        // PlaylistsMoreLoaded merges a further page into the list with the matching id, and result
        // types not matched here are ignored.
        viewModel?.videosLiveData?.observe(viewLifecycleOwner) { result ->
            when (result) {
                is VideoListResult.PlaylistsMoreLoaded ->
                    globalAdapter.updateList(
                        result.id,
                        result.playlist,
                    )
                is VideoListResult.PlaylistsLoaded -> setupAdapterAndSavedVideos(result)
                is VideoListResult.Error -> {
                    binding.loading.gone()
                    showNoVideosLayout()
                }
                else -> {}
            }
        }

        viewModel?.localSavedVideoResults?.observe(viewLifecycleOwner) {
            when (it) {
                is LocalSavedVideoResults.PlaylistsUpdated -> updatePlaylist(it.ids, it.isAddedToMyPlaylist, false)
                is LocalSavedVideoResults.PlaylistsRefreshed -> updatePlaylist(it.ids, it.isAddedToMyPlaylist, true)
                is LocalSavedVideoResults.PlaylistCleared -> SavedListDelegate.clearPlaylistForAdapters(globalAdapter)
            }
        }

        // Attach the loaded fixture info to the matching videos of every highlights adapter
        viewModel?.fixtureHighlightLiveData?.observe(viewLifecycleOwner) { highlights ->
            highlights?.let {
                // Each fixture item is looked up in every highlights adapter. For example, a match
                // at position 3 sets that video's fixtureInfo and refreshes only row 3, while a
                // miss (index below 0) is skipped.
                globalAdapter.adapters.getHighlightsAdapters()
                    .forEach { highlightAdapter ->
                        highlights.onEach { fixtureItem ->
                            val index =
                                highlightAdapter.videosList.indexOfItemData(
                                    highlightAdapter.videosList,
                                    fixtureItem,
                                )
                            if (index >= 0) {
                                highlightAdapter
                                    .videosList[index]
                                    .fixtureInfo = fixtureItem?.fixture
                                highlightAdapter.notifyItemChanged(index)
                            }
                        }
                    }
            }
        }
    }

    private fun updatePlaylist(
        ids: List<String>,
        isAddedToMyPlaylist: Boolean,
        isUpdateAllItems: Boolean,
    ) {
        // A refresh first drops items that are no longer saved, then adds the new ones. Both run
        // as separate coroutines, so the removal is not awaited before the addition starts.
        if (isUpdateAllItems) {
            viewScope?.launch {
                SavedListDelegate.removeItemsFromSavedListIfNeeded(ids, globalAdapter)
            }
        }

        viewScope?.launch {
            viewModel?.let {
                SavedListDelegate.addNewItemsToSavedList(
                    ids,
                    isAddedToMyPlaylist,
                    globalAdapter,
                    it,
                )
            }
        }
    }

    private fun setupAdapterAndSavedVideos(result: VideoListResult.PlaylistsLoaded) {
        // Nested adapters are cleared before the new list is submitted, so none from an earlier
        // load remain.
        globalAdapter.adapters.clear()
        // A null playlistVideos shows the no-videos layout instead of submitting anything.
        result.playlistVideos?.let { globalAdapter.submitList(it) } ?: showNoVideosLayout()
        binding.loading.gone()
        // An empty saved list is stored as null rather than as an empty list.
        val savedVideos =
            if (result.savedVideos.isEmpty()) {
                null
            } else {
                result.savedVideos.toMutableList()
            }
        globalAdapter.myPlaylist = savedVideos
    }

    private fun showNoVideosLayout() {
        binding.noVideoLayout.noVideoErrorTextTitle.text =
            resources.getString(R.string.no_videos_title)
        binding.noVideoLayout.root.visible()
    }

    private fun onVideoClicked(
        videoClicked: Video,
        showUpNextPlayList: Boolean = true,
    ) {
        viewScope?.launch {
            // If the video carries no parent playlist, the latest playlist videos from the view
            // model are used as the up-next list.
            val videoParentPlaylist =
                videoClicked.playlist ?: viewModel?.getLatestPlaylistVideos()
            playVideo(
                videoClicked,
                videoParentPlaylist,
                showUpNextPlaylist = showUpNextPlayList,
                screenNameForTracking = "Videos - ${playlist?.menu_name}",
                screenClassForTracking = "Videos - ${playlist?.menu_name}",
            )
        }
    }

    private fun onPlayerClicked(player: ArsenalPlayer) {
        viewScope?.launch {
            // A null feedId is sent as an empty string. Both a null video in the result and a
            // failed call show the same error toast.
            viewModel!!
                .getVideoAndPlayListForPlayer(player.feedId.orEmpty())
                .onSuccess { videoAndPlaylist ->
                    if (videoAndPlaylist.first != null) {
                        val playlist = videoAndPlaylist.second
                        playVideo(
                            videoAndPlaylist.first!!,
                            playlist,
                            screenNameForTracking = "Videos",
                            screenClassForTracking = "Videos",
                        )
                    } else {
                        toast(getString(R.string.error_loading_video))
                    }
                }.onFailure {
                    toast(getString(R.string.error_loading_video))
                }
        }
    }

    private fun addToPlaylist(video: Video) {
        viewModel?.addToPlaylist(video)
    }

    private fun removeFromPlaylist(video: Video) {
        viewModel?.removeFromPlaylist(video)
    }

    private fun onLoadMoreData(
        id: String,
        type: String?,
    ) {
        // Runs on the IO dispatcher. The pages it loads are merged through the PlaylistsMoreLoaded
        // branch of the videosLiveData observer.
        viewScope?.launch(Dispatchers.IO) {
            viewModel?.getSavedListAndLoadMoreData(id, type)
        }
    }
}
