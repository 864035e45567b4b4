/*
 * Fills one recommended-video row: the video goes to the data binding, and the thumbnail is loaded
 * separately.
 */
package com.cylano.official.video.recommended

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ItemVideoRecommendedBinding
import com.cylano.official.util.extensions.loadImageAndScale
import com.cylano.official.video.Video
import kotlinx.android.extensions.LayoutContainer

class VideoItemViewHolder(val binding: ItemVideoRecommendedBinding) : RecyclerView.ViewHolder(binding.root), LayoutContainer {
    override val containerView: View = binding.root

    fun bind(video: Video) {
        binding.video = video
        // Makes the bound expressions re-read the new video.
        binding.notifyChange()
        // The thumbnail path is appended to the host exactly as it is. A row without this image
        // view loads nothing.
        containerView.findViewById<ImageView>(R.id.videoListItemImage)?.loadImageAndScale("https://www.club.example${video.thumbnail}")
    }
}
