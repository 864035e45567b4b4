/*
 * Holds one date header row and binds the header's date into the layout's date variable.
 */
package com.cylano.official.match_center

import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.databinding.ItemVideoHeaderBinding
import com.cylano.official.video.VideoDateHeader

class VideoDateHeaderViewHolder(val binding: ItemVideoHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(dateHeader: VideoDateHeader) {
        binding.date = dateHeader.date
    }
}
