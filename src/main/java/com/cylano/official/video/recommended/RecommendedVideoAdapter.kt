/*
 * Shows recommended videos in a RecyclerView and calls videoCallback with the video that was
 * tapped.
 */
package com.cylano.official.video.recommended

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ItemVideoRecommendedBinding
import com.cylano.official.video.Video

class RecommendedVideoAdapter(val videoCallback: (Video) -> Unit) : RecyclerView.Adapter<VideoItemViewHolder>() {

    /**
     * Assigning a new list redraws every row at once, because no per-item change is worked out.
     */
    internal var videos: List<Video> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder {
        val binding = ItemVideoRecommendedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoItemViewHolder(binding)
    }

    override fun getItemCount() = videos.size

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        val video = videos[position]
        // The listener is replaced on each bind, so a recycled row reports the video it now shows.
        holder.itemView.setOnClickListener {
            videoCallback.invoke(video)
        }

        holder.bind(video)
    }
}
