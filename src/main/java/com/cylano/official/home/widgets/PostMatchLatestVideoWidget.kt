/*
 * Shows post-match videos on the home screen: a hero card for the first video of a loaded
 * playlist, a horizontal list of the remaining videos, and a second list of the user's saved
 * videos, with two tabs to switch between the lists. Each attach registers the scroll listener and
 * starts a fetch on the IO dispatcher. Results come back through VideoViewModel LiveData, which is
 * observed only once per widget instance. Loaded results build the hero and both adapters,
 * more-data results append to the list, and errors hide the widget. onCreateView must run before
 * onAttached, because binding is lateinit.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.data.model.LocalSavedVideoResults
import com.cylano.official.data.model.PostMatchVideoResults
import com.cylano.official.data.model.toDuration
import com.cylano.official.databinding.ItemPlaylistHeroBinding
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.VideoClick
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.invisible
import com.cylano.official.util.extensions.loadImageAndScale
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import com.cylano.official.video.category.MyPlaylistHeroCategoryAdapter
import com.cylano.official.video.category.SavedListDelegate
import com.cylano.official.video.category.VideoCategoryAdapter
import com.cylano.official.video.category.VideoHeroCategoryAdapter
import com.cylano.official.video.category.reset
import com.cylano.official.video.category.setClicked
import com.cylano.official.video.category.setPlaylistToggleButtonState
import com.cylano.official.video.category.updateButtonUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostMatchLatestVideoWidget(
    private val interaction: (HomeModuleInteraction) -> Unit,
    internal val videoViewModel: VideoViewModel,
    private val lifecycleOwner: LifecycleOwner
) : Widget() {

    lateinit var binding: ItemPlaylistHeroBinding
    /**
     * Stays null until the first Loaded result arrives, so a LoadedMoreData that comes earlier is
     * dropped by the safe call.
     */
    var videosPlaylistAdapter: VideoCategoryAdapter? = null
    /**
     * Guards against registering the observers again when the widget is re-attached; duplicate
     * observers would apply every result twice.
     */
    private var observersAdded = false

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = ItemPlaylistHeroBinding.inflate(inflater, parent, false)
        // Keeps the inflated root in the Widget base class's view field and also returns it.
        view = binding.root
        return binding.root
    }

    override fun onAttached() {
        binding.listRecyclerview.addOnScrollListener(listener)
        buildItemList()
    }

    override fun onDetached() {
        super.onDetached()
        // Removes the same listener instance added in onAttached; this works because listener is a
        // val created once per widget.
        binding.listRecyclerview.removeOnScrollListener(listener)
    }

    private fun buildItemList() {
        // Runs on every attach, even when the observers already exist, so re-attaching refreshes
        // the data; the result reaches the UI through postMatchVideoLiveData.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            videoViewModel.getLatestForPostMatch()
        }
        if (observersAdded) return
        observersAdded = true
        videoViewModel.postMatchVideoLiveData.observe(lifecycleOwner) {
            when (it) {
                is PostMatchVideoResults.Error -> {
                    onError(it.exception)
                }
                is PostMatchVideoResults.Loaded -> {
                    setupAdapterAndSavedVideos(it)
                }
                is PostMatchVideoResults.LoadedMoreData -> {
                    videosPlaylistAdapter?.addToList(it.playlist)
                }
            }
        }
        videoViewModel.localSavedVideoResults.observe(lifecycleOwner) {
            when (it) {
                is LocalSavedVideoResults.PlaylistCleared -> {
                    // The saved-list RecyclerView gets its adapter only after a Loaded result, so
                    // before that the type check fails and clearing is skipped.
                    val adapter = binding.myPaylistRecyclerView?.adapter
                    if (adapter is MyPlaylistHeroCategoryAdapter) {
                        SavedListDelegate.clearListAndAddEmptyItem(adapter)
                    }
                }
                is LocalSavedVideoResults.PlaylistsUpdated -> {
                    updateMyPlaylist(it)
                }
                is LocalSavedVideoResults.PlaylistsRefreshed -> {}
            }
        }
    }

    private fun updateMyPlaylist(result: LocalSavedVideoResults.PlaylistsUpdated) {
        val adapter = binding.myPaylistRecyclerView?.adapter
        if (adapter is MyPlaylistHeroCategoryAdapter) {
            // Each id is matched by embedCode, and index is -1 when it is absent. Example: ids
            // [a], with a at position 2 and isAddedToMyPlaylist false, removes position 2. An id
            // that is already present and added, or absent and removed, changes nothing, so
            // repeated events are no-ops.
            result.ids.forEach { id ->
                val video = adapter.videosList.firstOrNull { it.embedCode == id }
                val index = if (video != null) adapter.videosList.indexOf(video) else -1
                val isPresentInMyPlaylist = index >= 0

                if (isPresentInMyPlaylist && !result.isAddedToMyPlaylist) {
                    SavedListDelegate.removeFromMyPlaylistAdapter(adapter, index)
                } else if (!isPresentInMyPlaylist && result.isAddedToMyPlaylist) {
                    // find a video that is not present in My playlist and add it if needed
                    lifecycleOwner.lifecycleScope.launch {
                        // Runs in a coroutine tied to the owner's lifecycle, so the pending
                        // addition is cancelled when the owner is destroyed.
                        SavedListDelegate.addToPlaylistAdapter(
                            adapter,
                            id,
                            videoViewModel
                        )
                    }
                }
            }
        }
    }

    private fun setupAdapterAndSavedVideos(postMatchVideoResults: PostMatchVideoResults.Loaded) {

        // first() throws on an empty playlist. The hero takes element 0 and the list gets elements
        // 1 until size; for example, 5 videos become the hero plus 4 list items.
        val latest = postMatchVideoResults.playlist.first()
        val savedVideos = postMatchVideoResults.savedVideos
        videosPlaylistAdapter = VideoHeroCategoryAdapter(
            postMatchVideoResults.playlist.subList(1, postMatchVideoResults.playlist.size)
                .toMutableList(),
            { interaction.invoke(VideoClick(it, it.playlist)) }, {
                addToPlaylist(it)
            }, {
                removeFromPlaylist(it)
            })
        val myPlaylistAdapter = MyPlaylistHeroCategoryAdapter(savedVideos.toMutableList(), {
            interaction.invoke(VideoClick(it, it.playlist))
        }, {
            addToPlaylist(it)
        }, {
            removeFromPlaylist(it)
        })
        binding.root.visible()
        // Must be called before the adapter is set on the RecyclerView at the assignment below,
        // because RecyclerView rejects changing stable ids once it has registered observers.
        videosPlaylistAdapter?.setHasStableIds(true)
        binding.videoDuration.text = latest.itemData?.metaData?.videoDuration?.toDuration()
        binding.videoListItemImage.loadImageAndScale(
            latest.itemData?.mediaData?.thumbnailUrl + "/width/900"
        )
        binding.videoListItemImage.setOnClickListener {
            interaction.invoke(VideoClick(latest, latest.playlist))
        }
        binding.videoTitle.text = latest.itemData?.metaData?.title
        binding.myPaylistRecyclerView.adapter = myPlaylistAdapter
        binding.playlistToggleButton.let { buttonView ->
            buttonView.setPlaylistToggleButtonState(
                latest.addedToSavedPlaylist,
                useWhiteText = true,
                latest.videoAccessType
            ) {
                // The click handler reads the flag at click time. It calls the view model first
                // and then redraws the button to the new state.
                if (latest.addedToSavedPlaylist) {
                    removeFromPlaylist(latest)
                    updateButtonUI(
                        binding.root.context,
                        isAddedToPlaylist = false,
                        useWhiteText = true,
                        buttonView
                    )
                } else {
                    addToPlaylist(latest)
                    updateButtonUI(
                        binding.root.context,
                        isAddedToPlaylist = true,
                        useWhiteText = true,
                        buttonView
                    )
                }
                // The flip comes after the branch, which needs the old value, so the next click
                // takes the opposite path.
                latest.addedToSavedPlaylist =
                    !latest.addedToSavedPlaylist
            }
        }
        binding.listRecyclerview.adapter = videosPlaylistAdapter
        // The initial tab state shows the "next" list, with its bottom bar and the next tab
        // highlighted.
        binding.nextText.setClicked()
        binding.bottomBarNext.visible()
        binding.bottomBarPlaylist.invisible()

        // listener is used only if loaded video successfully
        binding.nextText.setOnClickListener {
            // Each tab shows one list and makes the other invisible, so the layout space is kept.
            // It also swaps the bottom bar indicator and the tab highlight.
            binding.listRecyclerview.visible()
            binding.myPaylistRecyclerView.invisible()
            binding.bottomBarNext.visible()
            binding.bottomBarPlaylist.invisible()
            binding.nextText.setClicked()
            binding.myPlaylist.reset()
        }

        binding.myPlaylist.setOnClickListener {
            binding.myPlaylist.setClicked()
            binding.nextText.reset()
            binding.myPaylistRecyclerView.visible()
            binding.listRecyclerview.invisible()
            binding.bottomBarNext.invisible()
            binding.bottomBarPlaylist.visible()
        }
    }

    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollHorizontally(1) is false at the right end. Every scroll callback there
            // triggers another load request, so requests can repeat.
            if (!binding.listRecyclerview.canScrollHorizontally(1)) {
                lifecycleOwner.lifecycleScope.launch {
                    // Takes the feedId of the adapter's first item. An empty list or a null feedId
                    // loads nothing.
                    val lastVideo = videosPlaylistAdapter?.videosList?.firstOrNull()
                    lastVideo?.feedId?.let { feed ->
                        videoViewModel.loadMorePostMatchData(feed)
                    }
                }
            }
        }
    }


    /**
     * Called from both adapters' callbacks and from the hero toggle. The saved list is not edited
     * here directly; it changes only when localSavedVideoResults emits.
     */
    internal fun addToPlaylist(video: Video) {
        videoViewModel.addToPlaylist(video)
    }

    internal fun removeFromPlaylist(video: Video) {
        videoViewModel.removeFromPlaylist(video)
    }

    /**
     * Hides the whole widget. It stays gone until a later Loaded result makes the root visible
     * again.
     */
    private fun onError(throwable: Throwable) {
        hideView()
        throwable.printStackTrace()
    }

    private fun hideView() {
        binding.root.gone()
    }


}
