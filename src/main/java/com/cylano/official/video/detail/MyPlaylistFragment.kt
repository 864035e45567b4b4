/*
 * Shows a list of videos, taken either from a playlist passed in the fragment arguments or, when
 * none was passed, from saved videos that the shared activity-scoped view model fetches. Each
 * onResume runs loadData. It fills the list straight from the argument or starts the fetch, then
 * resubscribes to the saved-videos result and to the selected item, so the highlighted row follows
 * playback. Row taps go to the host activity through Listener, which onAttach takes from the
 * activity. A spinner shows until the list or the empty layout replaces it.
 */
package com.cylano.official.video.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.Playlist
import com.cylano.official.data.model.StreamSavedVideosListResult
import com.cylano.official.data.model.toSavedPlaylist
import com.cylano.official.databinding.FragmentMyPlaylistBinding
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.invisible
import com.cylano.official.util.extensions.isTablet
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import com.cylano.official.video.videoGridColumns
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyPlaylistFragment : Hilt_MyPlaylistFragment(R.layout.fragment_my_playlist) {

    /**
     * Set in onAttach from the host activity; using it before attach throws because it is
     * lateinit.
     */
    lateinit var listener: Listener
    override val screenClassForTracking: String = javaClass.simpleName
    override val screenNameForTracking = "User playlist"

    private val binding: FragmentMyPlaylistBinding by viewBinding(FragmentMyPlaylistBinding::bind)
    private val fragmentViewModel: VideoViewModel by activityViewModels()

    /**
     * Read once from the arguments. It is null when newInstance got null or the value is not a
     * Playlist, and then loadData falls back to the view model's saved videos.
     */
    val playlist: Playlist? by lazy {
        (arguments?.getSerializable(PLAYLIST_KEY) as? Playlist)
    }

    /**
     * The row tap handler hides the next-video overlay first, then hands the tapped video to the
     * host and the view model.
     */
    val adapter = VideoDetailAdapter { video ->
        hideOnNextOverlay()
        resetVideo(video)
    }

    interface Listener {
        fun resetVideo(video: Video)
        fun onHideOnNextOverlay()
    }

    companion object {

        const val PLAYLIST_KEY = "PLAYLIST_KEY"
        const val TAG = "Video playlist Fragment"

        fun newInstance(playlist: Playlist?) =
            MyPlaylistFragment().apply {
                arguments = bundleOf(
                    PLAYLIST_KEY to playlist
                )
            }
    }

    private fun resetVideo(video: Video) {
        listener.resetVideo(video)
        fragmentViewModel.isPlaylistPlaying(true, true)
    }

    private fun hideOnNextOverlay() {
        listener.onHideOnNextOverlay()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Listener; any other host makes this cast throw
        // ClassCastException.
        listener = activity as Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        // The spinner stays visible until showPlaylist or showNoVideosLayout hides it.
        binding.loading.visible()
    }

    private fun setupAdapter() {
        // Tablets get a vertical grid with videoGridColumns columns; other devices get a vertical
        // linear list.
        if (context?.isTablet == true) {
            binding.myPlaylistRecyclerView.apply {
                val layoutManager = GridLayoutManager(this@MyPlaylistFragment.context, videoGridColumns).apply {
                    orientation = GridLayoutManager.VERTICAL
                }

                this.layoutManager = layoutManager
            }
        } else {
            binding.myPlaylistRecyclerView.layoutManager = context?.createLinearLayoutManager(RecyclerView.VERTICAL)
        }
        binding.myPlaylistRecyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is rebuilt each time the fragment comes back to the
        // foreground.
        loadData()
    }

    override fun onDestroyView() {
        // The binding delegate has already let go of this view, so the list is bound here directly.
        FragmentMyPlaylistBinding.bind(requireView()).myPlaylistRecyclerView.adapter = null
        super.onDestroyView()
    }

    fun loadData() {
        // A playlist from the arguments is shown at once. Without one, the saved videos are
        // requested off the main thread and arrive later through savedVideosFromStreamLiveData.
        val videos = playlist?.toSavedPlaylist()
        if (videos != null) {
            showPlaylist(videos)
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                fragmentViewModel.getSavedVideosFromStreamApi()
            }
        }

        // loadData runs on every onResume, so earlier observers are dropped first; otherwise each
        // resume would add another and the callbacks would run several times.
        fragmentViewModel.savedVideosFromStreamLiveData.removeObservers(this@MyPlaylistFragment)
        // An Error and an empty Loaded list both show the empty layout; any other result type
        // leaves the views as they are.
        fragmentViewModel.savedVideosFromStreamLiveData.observe(this@MyPlaylistFragment) { result ->
            when (result) {
                is StreamSavedVideosListResult.Error -> {
                    showNoVideosLayout()
                }
                is StreamSavedVideosListResult.Loaded -> {
                    if (result.videos.isNotEmpty()) {
                        showPlaylist(result.videos)
                    } else {
                        showNoVideosLayout()
                    }
                }
                else -> {}
            }
        }

        fragmentViewModel.selectedItemLiveData.removeObservers(this@MyPlaylistFragment)
        fragmentViewModel.selectedItemLiveData.observe(this@MyPlaylistFragment) { selectedVideo ->
            if (selectedVideo != null) {
                // Selection moves by flipping isSelected on the item objects the adapter holds,
                // then notifying both rows so they rebind. For example, moving from index 2 to 5
                // clears 2, sets 5, notifies both rows and scrolls to 5.
                val previousVideo = adapter.currentList.find { it.isSelected }
                val currentVideo = adapter.currentList.find { it.embedCode == selectedVideo.embedCode }

                previousVideo?.let { it.isSelected = false }
                currentVideo?.let { it.isSelected = true }

                adapter.notifyItemChanged(adapter.currentList.indexOf(previousVideo))
                val currentIndex = adapter.currentList.indexOf(currentVideo)
                adapter.notifyItemChanged(currentIndex)

                // Index 0 is skipped, so selecting the first item does not scroll the list.
                if (currentIndex > 0) {
                    binding.myPlaylistRecyclerView.smoothScrollToPosition(currentIndex)
                }
            }
        }
    }

    private fun showPlaylist(videos: List<Video>) {
        // Marks the currently selected video before submitting, so the highlight shows on the
        // first bind.
        val selectedVideoCode = fragmentViewModel.selectedItemLiveData.value?.embedCode
        val foundVideo = videos.find { it.embedCode == selectedVideoCode }
        foundVideo?.isSelected = true
        adapter.submitList(videos)
        // Adds bottom padding so the final rows can scroll further up.
        binding.myPlaylistRecyclerView.addPaddingForUnreachableItems()
        binding.loading.invisible()
        binding.noPlaylistLayout.invisible()
        binding.myPlaylistRecyclerView.visible()
    }

    private fun showNoVideosLayout() {
        binding.noPlaylistLayout.visible()
        binding.myPlaylistRecyclerView.invisible()
        binding.loading.invisible()
    }
}
