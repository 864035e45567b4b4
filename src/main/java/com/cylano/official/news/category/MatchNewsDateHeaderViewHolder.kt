package com.cylano.official.news.category

import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ItemMatchNewsHeaderBinding
import com.cylano.official.news.model.NewsDateHeader

/**
 * The date header of a match's news list (phones).
 */
class MatchNewsDateHeaderViewHolder(val binding: ItemMatchNewsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(dateHeader: NewsDateHeader) {
        binding.date = dateHeader.date
    }
}
