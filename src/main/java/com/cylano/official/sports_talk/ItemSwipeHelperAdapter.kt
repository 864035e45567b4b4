/*
 * Declares a callback for reacting to a swiped RecyclerView item, returning a Boolean.
 */
package com.cylano.official.sports_talk

import androidx.recyclerview.widget.RecyclerView

interface ItemSwipeHelperAdapter {
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder): Boolean
}
