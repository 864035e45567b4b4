package com.cylano.official.util.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Private lambda taking a RecyclerView and two integers, discarding all three.
 */
private val NoOpRecyclerScrollCallback: (RecyclerView, Int, Int) -> Unit = { _, _, _ -> }
