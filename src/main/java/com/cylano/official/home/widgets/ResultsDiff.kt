package com.cylano.official.home.widgets

import androidx.recyclerview.widget.DiffUtil
import com.cylano.official.data.model.Match

/**
 * Results are the same item when their match ids agree, and unchanged when every field agrees.
 */
val resultsDiff = object : DiffUtil.ItemCallback<Match>() {
    override fun areItemsTheSame(oldItem: Match, newItem: Match): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Match, newItem: Match): Boolean = oldItem == newItem
}
