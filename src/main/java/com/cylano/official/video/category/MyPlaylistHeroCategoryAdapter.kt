/*
 * A category adapter for the saved playlist that passes its list and callbacks straight to
 * VideoCategoryAdapter and changes only how the row layout is chosen.
 */
package com.cylano.official.video.category

import com.cylano.official.data.model.ArsenalPlayer
import com.cylano.official.video.EmptyVideoData
import com.cylano.official.video.Video

class MyPlaylistHeroCategoryAdapter(
    videosList: MutableList<Video>,
    videoCallback: (Video) -> Unit,
    onAddToPlaylistClicked: (Video) -> Unit,
    onRemoveFromPlaylistClicked: (Video) -> Unit,
    onPlayerClicked: ((ArsenalPlayer) -> Unit)? = null
) : VideoCategoryAdapter(
    videosList,
    videoCallback,
    onAddToPlaylistClicked,
    onRemoveFromPlaylistClicked,
    onPlayerClicked
) {

    // The empty-playlist view type (5) when only the placeholder is shown, the hero view type (3) otherwise.
    override fun getItemViewType(position: Int): Int {
        // Any other list gets the hero type 3, including an empty list or a placeholder sitting
        // beside real videos.
        return if (videosList.size == 1 && videosList.first() is EmptyVideoData) {
            5
        }
        else 3
    }

}
