/*
 * Fills a video row with date, title, user text and thumbnail, and hands clicks back to the caller
 * through the onVideoClicked callback.
 */
package com.cylano.official.match_center.pages.commentary.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ItemMatchCenterEventVideoBinding
import com.cylano.official.match_center.pages.commentary.modules.VideoModule
import com.cylano.official.util.extensions.loadImage

class VideoModuleViewHolder(val binding: ItemMatchCenterEventVideoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(event: VideoModule, onVideoClicked: (event: VideoModule) -> Unit ) {
        with(binding) {
            videoDate.text = event.date
            videoTitle.text = event.title
            userInput.text = event.userInput
            itemMatchCenterEventImage.loadImage(event.thumbnail)

            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            root.setOnClickListener{
                onVideoClicked(event)
            }
        }
    }
}
