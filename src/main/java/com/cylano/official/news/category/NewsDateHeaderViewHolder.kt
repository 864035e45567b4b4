/*
 * Binds the date of a NewsDateHeader into its header row layout, which is used for each section
 * header.
 */
package com.cylano.official.news.category

import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ItemNewsHeaderBinding
import com.cylano.official.news.model.NewsDateHeader

class NewsDateHeaderViewHolder(val binding: ItemNewsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(dateHeader: NewsDateHeader) {
        binding.date = dateHeader.date
    }
}
