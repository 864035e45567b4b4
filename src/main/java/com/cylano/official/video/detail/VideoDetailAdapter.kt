/*
 * Shows a list of videos in a RecyclerView, highlights the selected one and reports taps to the
 * caller. ListAdapter compares each submitted list against the old one using the companion
 * callback. Rows are matched by id, and a row is rebound when its Video differs by equals. Each
 * holder gets the click lambda when it is created and wires it to the row on every bind.
 */
package com.cylano.official.video.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ItemVideoDetailBinding
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.video.Video

class VideoDetailAdapter(private val onClicked: (Video) -> Unit) :
    ListAdapter<Video, VideoDetailAdapter.ViewHolder>(
        DiffCallback
    ) {

  /**
   * Because rows are matched by id, a video with the same id but a changed title is treated as an
   * update rather than a removal plus an insertion.
   */
  companion object DiffCallback : DiffUtil.ItemCallback<Video>() {

    override fun areItemsTheSame(
        oldItem: Video,
        newItem: Video
    ): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: Video,
        newItem: Video
    ): Boolean {
      // This compares with Video's equals, so flipping only isSelected still counts as a change
      // and rebinds the row to move the highlight.
      return oldItem == newItem
    }
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): ViewHolder {
    val binding = ItemVideoDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding, onClicked)
  }

  override fun onBindViewHolder(
      holder: ViewHolder,
      position: Int
  ) {
    val item = getItem(position)!!
    holder.bind(item)
  }

  class ViewHolder(val binding: ItemVideoDetailBinding, private val onClicked: (Video) -> Unit) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(video: Video) {
      // The selection flag drives two things: the title colour here and the side bar visibility
      // below.
      val color =
          if (video.isSelected) R.color.primaryRed else R.color.primaryBlue
      binding.title.text = video.title
      binding.title.setTextColor(
          ResourcesCompat.getColor(
              binding.title.context.resources, color,
              null
          )
      )
      binding.duration.text = video.duration
      // The duration icon is hidden when the duration text is empty, so it never shows without a
      // value.
      binding.durationIcon.visibility =
          if (video.duration.isNotEmpty()) View.VISIBLE else View.GONE
      binding.sideBar.visibility = if (video.isSelected) View.VISIBLE else View.GONE
      binding.image.loadImage(video.thumbnail)
      // The listener is replaced on every bind, so a recycled row reports its current video and
      // not one it showed earlier.
      binding.root.setOnClickListener {
        onClicked.invoke(video)
      }
    }
  }
}
