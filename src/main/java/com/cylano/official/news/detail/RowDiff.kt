package com.cylano.official.news.detail

import androidx.recyclerview.widget.DiffUtil
import com.cylano.official.news.Row

/**
 * Table cells carry no id, so a cell is the same item only when its text and type are equal.
 */
val rowDiff = object : DiffUtil.ItemCallback<Row>() {
    override fun areItemsTheSame(oldItem: Row, newItem: Row) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Row, newItem: Row) = oldItem == newItem
}
