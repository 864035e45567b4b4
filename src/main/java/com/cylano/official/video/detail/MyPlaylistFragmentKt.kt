/*
 * Gives a RecyclerView a fixed extra bottom padding so its last items can scroll higher.
 */
@file:JvmName("MyPlaylistFragmentKt")

package com.cylano.official.video.detail

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addPaddingForUnreachableItems() {
    // Density-scaled; for example, 880 px at density 2.0.
    val bottomPadding = (440 * this.context.resources.displayMetrics.density)
        .toInt() // 440dp in pixels
    this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, bottomPadding)
}
