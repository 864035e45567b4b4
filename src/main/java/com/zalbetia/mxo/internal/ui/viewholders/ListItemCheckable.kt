package com.zalbetia.mxo.internal.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalbetia.mxo.internal.ui.views.CheckableItemView

/**
 * A list row holding one checkable item; the row view is the item.
 */
internal class ListItemCheckable(view: View) : RecyclerView.ViewHolder(view) {
    val checkable: CheckableItemView = view as CheckableItemView
}
