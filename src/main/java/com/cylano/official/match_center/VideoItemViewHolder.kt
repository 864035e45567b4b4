/*
 * Holds a standard video row. bind passes the Video to the data-binding layout and loads its
 * thumbnail through loadImageAndScale. The binding root serves as LayoutContainer's containerView.
 */
package com.cylano.official.match_center

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.databinding.ItemVideoListArticleBinding
import com.cylano.official.util.extensions.loadImageAndScale
import com.cylano.official.video.Video

import kotlinx.android.extensions.LayoutContainer

class VideoItemViewHolder(val binding: ItemVideoListArticleBinding) : RecyclerView.ViewHolder(binding.root), LayoutContainer {

    override val containerView: View?
        get() = binding.root

    fun bind(video: Video) {
        binding.video = video
        binding.videoListItemImage.loadImageAndScale(video.thumbnail)
    }
}
