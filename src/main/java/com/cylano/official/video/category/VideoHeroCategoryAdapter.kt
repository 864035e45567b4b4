package com.cylano.official.video.category

import com.cylano.official.data.model.ArsenalPlayer
import com.cylano.official.video.Video

/**
 * Adapter used to display videos for the main (hero) category.
 *
 * @param videosList A list of videos to display in this adapter.
 * @param videoCallback A callback function invoked when a video is clicked.
 * @param onAddToPlaylistClicked A callback function invoked when the "Add to Playlist" button is clicked.
 * @param onRemoveFromPlaylistClicked A callback function invoked when the "Remove from Playlist" button is clicked.
 * @param onPlayerClicked A callback function invoked when a player is clicked.
 */
class VideoHeroCategoryAdapter(
    videosList: MutableList<Video>,
    videoCallback: (Video) -> Unit,
    onAddToPlaylistClicked: (Video) -> Unit,
    onRemoveFromPlaylistClicked: (Video) -> Unit,
    onPlayerClicked: ((ArsenalPlayer) -> Unit)? = null
) : VideoCategoryAdapter(
    videosList, videoCallback, onAddToPlaylistClicked, onRemoveFromPlaylistClicked, onPlayerClicked
) {
    // every item uses the same view type
    override fun getItemViewType(position: Int): Int = 3
}
