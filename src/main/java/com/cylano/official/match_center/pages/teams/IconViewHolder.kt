/*
 * Holds one icon cell of a RecyclerView whose root view is an ImageView.
 */
package com.cylano.official.match_center.pages.teams

import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

class IconViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    /**
     * Casts containerView to ImageView, so if the inflated root is anything else this throws
     * ClassCastException.
     */
    fun setIcon(@DrawableRes iconId: Int) {
        (containerView as ImageView).setImageResource(iconId)
    }
}
