@file:JvmName("VideoPlayListsAdapterKt")

package com.cylano.official.video.category

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.cylano.official.video.Video

/**
 * Allows for the comparison of old and new list of videos to ensure that the list has been changed
 * before notifying [VideoPlayListsAdapter]. If both objects are the same, return true.
 */
val diffs: DiffUtil.ItemCallback<List<Video>> = object : DiffUtil.ItemCallback<List<Video>>() {
    // Lists are compared whole, so any change to a list makes it a different item rather than a
    // changed one.
    override fun areItemsTheSame(
        oldItem: List<Video>, newItem: List<Video>
    ): Boolean = (oldItem == newItem)

    override fun areContentsTheSame(
        oldItem: List<Video>, newItem: List<Video>
    ): Boolean = (oldItem == newItem && oldItem.size == newItem.size)
}

/**
 * Set [TextView.typeface] to [Typeface.DEFAULT]
 */
fun TextView.reset() {
    // This replaces any custom font with the default, undoing setClicked.
    typeface = Typeface.DEFAULT
}

/**
 * Set [TextView.typeface] to [Typeface.DEFAULT_BOLD]
 */
fun TextView.setClicked() {
    typeface = Typeface.DEFAULT_BOLD
}
