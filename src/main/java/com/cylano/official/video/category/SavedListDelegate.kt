/*
 * Keeps saved-playlist state in step across every category adapter held by a
 * VideoPlayListsAdapter. Ordinary adapters only toggle a row's addedToSavedPlaylist flag, while
 * MyPlaylistHeroCategoryAdapter gains or loses whole rows. The two batch updates share one mutex
 * and call the single-adapter helpers below, which put the EmptyVideoData placeholder in the hero
 * list when its last video goes. Each list change is followed by the matching notify call.
 */
package com.cylano.official.video.category

import com.cylano.official.video.EmptyVideoData
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import kotlinx.coroutines.sync.Mutex

object SavedListDelegate {

    /**
     * Held by both batch updates so they never interleave; the helpers they call do not lock it,
     * since a kotlinx Mutex is not reentrant.
     */
    private val mutex = Mutex()

    fun clearPlaylistForAdapters(globalAdapter: VideoPlayListsAdapter) {
        globalAdapter.adapters.forEach { currentAdapter ->
            if (currentAdapter is MyPlaylistHeroCategoryAdapter) {
                clearListAndAddEmptyItem(currentAdapter)
            } else {
                currentAdapter.videosList.forEach {
                    it.addedToSavedPlaylist = false
                }
                currentAdapter.notifyDataSetChanged()
            }
        }
        // Resets the shared playlist to just the placeholder, matching the emptied hero adapter.
        globalAdapter.myPlaylist = mutableListOf(EmptyVideoData)
    }

    suspend fun addNewItemsToSavedList(
        ids: List<String>,
        added: Boolean,
        globalAdapter: VideoPlayListsAdapter,
        viewModel: VideoViewModel,
    ) {
        mutex.lock()
        try {
            ids.forEach { id ->
                globalAdapter.adapters.forEach { currentAdapter ->
                    val index = currentAdapter.indexOfVideo(id)
                    if (index >= 0) {
                        // In the hero adapter an unsaved video loses its row; elsewhere, and for a
                        // saved video already in the hero list, only the flag changes.
                        if (currentAdapter is MyPlaylistHeroCategoryAdapter && !added) {
                            removeFromMyPlaylistAdapter(currentAdapter, index, globalAdapter)
                        }
                        else {
                            currentAdapter.videosList[index].addedToSavedPlaylist = added
                            currentAdapter.notifyItemChanged(index)
                        }
                    }
                    else if (currentAdapter is MyPlaylistHeroCategoryAdapter && added) {
                        addToPlaylistAdapter(
                            currentAdapter,
                            id,
                            viewModel,
                            globalAdapter
                        )
                    }
                }
            }
        }
        finally {
            mutex.unlock()
        }
    }

    suspend fun removeItemsFromSavedListIfNeeded(
        ids: List<String>,
        globalAdapter: VideoPlayListsAdapter
    ) {
        mutex.lock()
        try {
            val currentPlaylistEmbedCodes = globalAdapter.myPlaylist
                ?.map { it.embedCode }
            // Acts only when ids is a strict subset of the playlist codes, e.g. playlist a,b,c
            // with ids a,c; ids a,b,c, ids holding an unknown d, or a null playlist change
            // nothing.
            if (currentPlaylistEmbedCodes?.containsAll(ids) == true
                && !ids.containsAll(currentPlaylistEmbedCodes)
            ) {
                // For that example diff is b; null embed codes are dropped.
                val diff = currentPlaylistEmbedCodes.filter { !ids.contains(it) }.filterNotNull()
                diff.forEach { id ->
                    globalAdapter.adapters.forEach { currentAdapter ->
                        val index = currentAdapter.indexOfVideo(id)
                        if (index >= 0) {
                            currentAdapter.videosList[index].addedToSavedPlaylist = false
                            currentAdapter.notifyItemChanged(index)
                            if (currentAdapter is MyPlaylistHeroCategoryAdapter) {
                                // The hero row goes after its change notice, and the same position
                                // is dropped from the shared playlist.
                                removeFromMyPlaylistAdapter(currentAdapter, index, globalAdapter)
                            }
                        }
                    }
                }
            }
        }
        finally {
            mutex.unlock()
        }
    }

    suspend fun addToPlaylistAdapter(
        myPlaylistAdapter: MyPlaylistHeroCategoryAdapter,
        id: String,
        viewModel: VideoViewModel,
        globalAdapter: VideoPlayListsAdapter? = null,
    ) {
        val addedVideo = viewModel.getVideoFromStream(id)

        // Nothing happens when the view model returns no video for the id.
        addedVideo?.let { video ->
            if (globalAdapter != null
                    && globalAdapter.myPlaylist?.contains(video) == false) {
                video.addedToSavedPlaylist = true
                globalAdapter.myPlaylist?.remove(EmptyVideoData)
                globalAdapter.myPlaylist?.add(video)
            }
            // Appends only when no hero row has the same embed code, so repeated calls add no
            // duplicate.
            var found =
                myPlaylistAdapter.videosList.filter { it.embedCode == video.embedCode }

            if (found.isEmpty() || myPlaylistAdapter.videosList.isEmpty()) {
                video.addedToSavedPlaylist = true
                removeEmptyVideoData(myPlaylistAdapter)
                myPlaylistAdapter.videosList.add(video)
                myPlaylistAdapter.notifyItemInserted(myPlaylistAdapter.videosList.size - 1)
            }
        }
    }

    fun clearListAndAddEmptyItem(currentAdapter: MyPlaylistHeroCategoryAdapter) {
        currentAdapter.videosList.clear()
        currentAdapter.notifyDataSetChanged()

        // Only adds the empty placeholder when the list is empty
        addEmptyVideoDataIfNeeded(currentAdapter)
    }

    fun removeEmptyVideoData(myPlaylistAdapter: MyPlaylistHeroCategoryAdapter) {
        // Only position 0 is checked, where the placeholder sits when present.
        if (myPlaylistAdapter.videosList.firstOrNull() is EmptyVideoData) {
            myPlaylistAdapter.videosList.removeAt(0)
            myPlaylistAdapter.notifyItemRemoved(0)
        }
    }

    fun removeFromMyPlaylistAdapter(
        myPlaylistAdapter: MyPlaylistHeroCategoryAdapter,
        index: Int,
        globalAdapter: VideoPlayListsAdapter? = null,
    ) {
        val myPlaylist = globalAdapter?.myPlaylist
        // The shared playlist loses the entry at the same index only when it exists and is long
        // enough; the adapter row is always removed.
        if (myPlaylist != null && myPlaylist.size > index) {
            myPlaylist.removeAt(index)
        }
        myPlaylistAdapter.videosList.removeAt(index)
        myPlaylistAdapter.notifyItemRemoved(index)
        addEmptyVideoDataIfNeeded(myPlaylistAdapter)
    }

    private fun addEmptyVideoDataIfNeeded(myPlaylistAdapter: MyPlaylistHeroCategoryAdapter) {
        if (myPlaylistAdapter.videosList.isEmpty()) {
            myPlaylistAdapter.videosList.add(EmptyVideoData)
            myPlaylistAdapter.notifyItemInserted(0)
        }
    }

}
