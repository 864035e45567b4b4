/*
 * Shows the latest videos as a horizontal list on the home screen and loads more of them when the
 * user scrolls to the end. onCreateView inflates the layout. onAttached then adds the scroll
 * listener, starts the first load and, on its first call only, registers two LiveData observers.
 * One observer builds or extends the adapter from video results. The other keeps each row's
 * saved-playlist flag in step with local saved-video changes. onDetached removes the listener and
 * clears the last posted video result.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.data.model.LocalSavedVideoResults
import com.cylano.official.data.model.VideoListResult
import com.cylano.official.databinding.ModuleHomeLatestVideoBinding
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.VideoClick
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import com.cylano.official.video.category.VideoCategoryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LatestVideoWidget(
    private val interaction: (HomeModuleInteraction) -> Unit,
    private val videoViewModel: VideoViewModel,
    private val lifecycleOwner: LifecycleOwner
) : Widget() {

    /**
     * Set only in onCreateView. The scroll listener, onAttached and onDetached all read it, so
     * onCreateView must run first or they throw.
     */
    lateinit var binding: ModuleHomeLatestVideoBinding
    /**
     * Replaced on each LatestPlaylistLoaded result. The saved-state observer searches it by
     * embedCode to find row positions.
     */
    private var videosList: MutableList<Video> = arrayListOf()
    var adapter: VideoCategoryAdapter? = null
    /**
     * Ensures repeated attaches register the LiveData observers only once. The scroll listener and
     * the load call still run again on every attach.
     */
    private var observersAdded = false

    // Loads more latest videos once the list can no longer scroll to the right
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollHorizontally(1) is false once no more content lies to the right, so this
            // runs on every scroll callback that reaches the end.
            if (!binding.moduleLatestVideoRecyclerView.canScrollHorizontally(1)){
                lifecycleOwner.lifecycleScope.launch{
                    // The feed id is taken from the first video in the adapter. If there is no
                    // adapter or the list is empty, nothing is requested.
                    adapter?.videosList?.firstOrNull()?.feedId?.let {
                        videoViewModel.getSavedListAndLoadMoreData(it,
                            "latest"
                        )
                    }
                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = ModuleHomeLatestVideoBinding.inflate(inflater, parent, false)
        val view = binding.root
        this.view = view
        return view
    }

    override fun onAttached() {
        binding.moduleLatestVideoRecyclerView.addOnScrollListener(listener)
        // The load runs on the IO dispatcher, and its result comes back through videosLiveData to
        // the observer below.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
            videoViewModel.getSavedVideosAndLoadLatestPlaylist()
        }

        if (observersAdded) return
        observersAdded = true
        videoViewModel.videosLiveData.observe(lifecycleOwner){
            when (it){
                is VideoListResult.LatestPlaylistLoaded -> {
                    // A fresh latest playlist replaces the list and the adapter instead of merging
                    // into them.
                    setRecyclerViewAdapter(it)
                }
                is VideoListResult.PlaylistsMoreLoaded -> {
                    adapter?.addToList(it.playlist)

                }
                else -> {}
            }
        }

        videoViewModel.localSavedVideoResults.observe(lifecycleOwner){
            when (it){
                is LocalSavedVideoResults.PlaylistsUpdated -> {
                    it.ids.forEach { id ->
                        val index = videosList.indexOfFirst { it.embedCode == id }
                        // Example: if an id matches the third video, index is 2, and only row 2 is
                        // redrawn, and only when its flag really changed. An unknown id gives -1
                        // and is skipped.
                        if (index >= 0) {
                            adapter?.videosList?.get(index)?.let { video ->
                                if (video.addedToSavedPlaylist != it.isAddedToMyPlaylist) {
                                    video.addedToSavedPlaylist = it.isAddedToMyPlaylist
                                    adapter?.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
                is LocalSavedVideoResults.PlaylistCleared -> {
                    // Clearing the saved playlist resets every row's flag, so the whole list is
                    // redrawn.
                    adapter?.videosList?.forEach {
                        it.addedToSavedPlaylist = false
                    }
                        adapter?.notifyDataSetChanged()

                }
                else -> {}
            }

        }
    }

    private fun addToPlaylist(video: Video){
        videoViewModel.addToPlaylist(video)
    }

    private fun removedFromPlaylist(video: Video){
        videoViewModel.removeFromPlaylist(video)
    }

    private fun setRecyclerViewAdapter(dataLoadedResult: VideoListResult.LatestPlaylistLoaded) {
        videosList = dataLoadedResult.videoData.toMutableList()
        adapter =
            VideoCategoryAdapter(videosList,
                { video ->
                    interaction(
                        VideoClick(video, video.playlist)
                    )
                },{
                addToPlaylist(it)
            }, {
                removedFromPlaylist(it)
            }).apply {
                // Set before the adapter is attached to the RecyclerView in the next step, because
                // RecyclerView rejects this change once the adapter has observers.
                setHasStableIds(true)
            }
        binding.moduleLatestVideoRecyclerView.adapter = adapter
        // A new horizontal layout manager is installed each time a playlist loads.
        binding.moduleLatestVideoRecyclerView.layoutManager =
            view.context.createLinearLayoutManager(
                orientation = LinearLayoutManager.HORIZONTAL
            )
    }

    override fun onDetached() {
        super.onDetached()
        binding.moduleLatestVideoRecyclerView.removeOnScrollListener(listener)
        // Posting null replaces the last result. The observers then take their else branch for it,
        // so an earlier playlist is not delivered to them again.
        videoViewModel.videosLiveData.postValue(null)
    }
}
