/*
 * Shows a playlist's videos in a list, or a grid on tablets, and keeps the highlighted row in step
 * with the video selected in the activity-scoped VideoViewModel. The playlist arrives as a Bundle
 * argument set by newInstance. onViewCreated maps its stream items into Video entries, submits
 * them and then observes the selection. A tapped row is handed to the host activity, which must
 * implement Listener, and then the playlist-playing state is cleared in the view model. onResume
 * rebuilds the layout manager and keeps the scroll position.
 */
package com.cylano.official.video.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cylano.official.R
import com.cylano.official.base.BaseFragment
import com.cylano.official.data.model.Playlist
import com.cylano.official.data.model.toVideo
import com.cylano.official.databinding.FragmentVideoPlaylistBinding
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.invisible
import com.cylano.official.util.extensions.isTablet
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import com.cylano.official.video.videoGridColumns
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoPlaylistFragment : Hilt_VideoPlaylistFragment(R.layout.fragment_video_playlist) {
    override val screenClassForTracking: String = this::class.java.simpleName
    override val screenNameForTracking: String = "Video - Playlist"
    private val fragmentViewModel by activityViewModels<VideoViewModel>()
    private val binding by viewBinding(FragmentVideoPlaylistBinding::bind)
    /**
     * Null when there are no arguments or the stored value is not a Playlist, because the as? cast
     * gives null instead of throwing.
     */
    val playlist by lazy { arguments?.getSerializable(PLAYLIST_KEY) as? Playlist }
    /**
     * Assigned in onAttach from the host activity, so every click callback depends on that host
     * implementing Listener.
     */
    lateinit var listener: Listener

    /**
     * Created with the fragment, so it outlives each view. onDestroyView detaches it from the
     * RecyclerView.
     */
    val adapter =
        VideoDetailAdapter {
            // The overlay is hidden before the video is reset, so the listener sees both calls in
            // that order.
            hideOnNextOverlay()
            resetVideo(it)
        }

    private fun resetVideo(video: Video) {
        listener.resetVideo(video)
        fragmentViewModel.isPlaylistPlaying(false, true)
    }

    private fun hideOnNextOverlay() {
        listener.onHideOnNextOverlay()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = activity as Listener
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only a non-null, empty item list shows the empty layout. A null playlist or null
        // itemData still runs setupAdapter, and submitList then receives null.
        if (playlist?.streamResponse?.itemData?.isEmpty() == true) {
            showNoVideosLayout()
            return
        } else {
            setupAdapter()
        }

        val streamItems =
            playlist?.streamResponse?.itemData?.map {
                // A missing or blank title becomes "Unknown", so "   " is shown as "Unknown".
                // These playlist-level values are the same for every item.
                val title = playlist?.streamResponse?.metaData?.title.orEmpty().ifBlank { "Unknown" }
                val pagingData = playlist?.streamResponse?.pagingData
                val currentPlaylistId = playlist?.getId()
                val shareUrl = playlist?.shareUrl.orEmpty()
                val displayType = playlist?.displayType
                it.toVideo(
                    title,
                    pagingData,
                    currentPlaylistId,
                    null,
                    shareUrl,
                    displayType,
                    playlist?.relatedPlaylists,
                    false,
                )
            }
        adapter.submitList(streamItems)
        binding.playlistVideosRecyclerview.addPaddingForUnreachableItems()
        fragmentViewModel.selectedItemLiveData.observe(viewLifecycleOwner) { video ->
            if (video != null) {
                // The selection is kept in each item's isSelected flag, so the previous and the
                // new row must both be notified to redraw.
                val oldCurrentItem = adapter.currentList.firstOrNull { it.isSelected }
                val newSelectedItem = adapter.currentList.firstOrNull { it.embedCode == video.embedCode }
                oldCurrentItem?.isSelected = false
                newSelectedItem?.isSelected = true
                adapter.notifyItemChanged(adapter.currentList.indexOf(oldCurrentItem))
                val newItemIndex = adapter.currentList.indexOf(newSelectedItem)
                adapter.notifyItemChanged(newItemIndex)
                // Index 0 is already at the top and gets no scroll. An embedCode that is not in
                // the list gives -1 and is skipped too.
                if (newItemIndex > 0) binding.playlistVideosRecyclerview.smoothScrollToPosition(newItemIndex)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list stays hidden while its layout manager is replaced; setupAdapter shows it again.
        binding.playlistVideosRecyclerview.invisible()
        // The state must be read before setupAdapter swaps in a new layout manager, or the
        // restored position would come from the fresh one.
        val scrollState = binding.playlistVideosRecyclerview.layoutManager?.onSaveInstanceState()
        setupAdapter()
        scrollState?.let { binding.playlistVideosRecyclerview.layoutManager?.onRestoreInstanceState(it) }
    }

    override fun onDestroyView() {
        // The binding delegate has already let go of this view, so the list is bound here directly.
        FragmentVideoPlaylistBinding.bind(requireView()).playlistVideosRecyclerview.adapter = null
        super.onDestroyView()
    }

    private fun setupAdapter() {
        if (context?.isTablet == true) {
            binding.playlistVideosRecyclerview.layoutManager =
                GridLayoutManager(context, videoGridColumns).apply { orientation = RecyclerView.VERTICAL }
        } else {
            binding.playlistVideosRecyclerview.layoutManager = context?.createLinearLayoutManager(RecyclerView.VERTICAL)
        }
        binding.playlistVideosRecyclerview.adapter = adapter
        binding.playlistVideosRecyclerview.setHasFixedSize(true)
        (binding.playlistVideosRecyclerview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.playlistVideosRecyclerview.visible()
    }

    private fun showNoVideosLayout() {
        binding.playlistVideosRecyclerview.invisible()
        binding.root.visible()
    }

    interface Listener {
        fun onHideOnNextOverlay()

        fun resetVideo(video: Video)
    }

    companion object {
        const val TAG = "Video playlist Fragment"
        const val PLAYLIST_KEY = "PLAYLIST_KEY"

        fun newInstance(
            playlist: Playlist?,
        ): VideoPlaylistFragment {
            val fragment = VideoPlaylistFragment()
            // The Playlist is read back with getSerializable, so it must be Serializable. A null
            // value yields a null playlist.
            fragment.arguments = bundleOf(PLAYLIST_KEY to playlist )
            return fragment
        }
    }

}

/**
 * Returns null when either the stream response or its metadata is missing.
 */
fun Playlist.getId(): String? {
    return streamResponse?.metaData?.id
}
