/*
 * Holds the large video card. bind sets the Video on the data-binding layout and loads its
 * thumbnail into the large image with loadImageAndScale. containerView exposes the binding root
 * for LayoutContainer.
 */
package com.cylano.official.match_center

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.databinding.ItemVideoListArticleLargeBinding
import com.cylano.official.util.extensions.loadImageAndScale
import com.cylano.official.video.Video

import kotlinx.android.extensions.LayoutContainer

class VideoItemLargeViewHolder(val binding: ItemVideoListArticleLargeBinding) : RecyclerView.ViewHolder(binding.root), LayoutContainer {

    override val containerView: View?
        get() = binding.root

    fun bind(video: Video) {
        binding.video = video
        binding.videoListItemImageLarge.loadImageAndScale(video.thumbnail)
    }
}
