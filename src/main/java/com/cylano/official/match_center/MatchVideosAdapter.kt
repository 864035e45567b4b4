/*
 * Lays out a match's video list from VideoListItem entries, a mix of Video and VideoDateHeader, in
 * three view types keyed by their layout ids. Unless isLatestVideoModule is set, position 1 gets
 * the large card. Headers and position 1 span two columns through getSpanForPosition. setData
 * swaps the whole list and redraws everything.
 */
package com.cylano.official.match_center

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.R
import com.cylano.official.databinding.ItemVideoHeaderBinding
import com.cylano.official.databinding.ItemVideoListArticleBinding
import com.cylano.official.databinding.ItemVideoListArticleLargeBinding
import com.cylano.official.video.Video
import com.cylano.official.video.VideoDateHeader
import com.cylano.official.video.VideoListItem

class MatchVideosAdapter(
        val videoCallback: (Video) -> Unit,
        val isLatestVideoModule: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var videos: List<VideoListItem> = emptyList()

    override fun getItemCount(): Int = videos.size

    /**
     * Layout ids double as view types so that onCreateViewHolder can switch on them. The position
     * 1 check comes first, so that slot gets the large layout whatever its item type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            (!isLatestVideoModule && position == 1) -> R.layout.item_video_list_article_large
            (videos[position] is VideoDateHeader) -> R.layout.item_video_header
            else -> R.layout.item_video_list_article
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                R.layout.item_video_header -> {
                    val itemBinding = ItemVideoHeaderBinding
                            .inflate(LayoutInflater.from(parent.context), parent, false)
                    VideoDateHeaderViewHolder(itemBinding)
                }
                R.layout.item_video_list_article_large -> {
                    val itemBinding = ItemVideoListArticleLargeBinding
                            .inflate(LayoutInflater.from(parent.context), parent, false)
                    VideoItemLargeViewHolder(itemBinding)
                }
                else -> {
                    val itemBinding = ItemVideoListArticleBinding
                            .inflate(LayoutInflater.from(parent.context), parent, false)
                    VideoItemViewHolder(itemBinding)
                }
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoListItem = videos[position]
        // Only Video items get a click listener. When the holder's kind does not match the item,
        // nothing is bound.
        when (videoListItem) {
            is Video -> {
                holder.itemView.setOnClickListener { videoCallback(videoListItem) }
                when (holder) {
                    is VideoItemViewHolder -> holder.bind(videoListItem)
                    is VideoItemLargeViewHolder -> holder.bind(videoListItem)
                }
            }
            is VideoDateHeader -> {
                when (holder) {
                    is VideoDateHeaderViewHolder -> holder.bind(videoListItem)
                }
            }
        }
    }

    fun setData(data: List<VideoListItem>) {
        // Keeps the given list itself and redraws all rows, with no per-item diffing.
        videos = data
        notifyDataSetChanged()
    }

    fun isAdapterEmpty(): Boolean {
        return videos.isEmpty()
    }

    fun getSpanForPosition(position: Int, isTablet: Boolean): Int {
        // Returns 2 for position 1 and for headers and 1 otherwise, so those rows take two spans.
        return if (position == 1 || videos[position] is VideoDateHeader) 2 else 1
    }

}
