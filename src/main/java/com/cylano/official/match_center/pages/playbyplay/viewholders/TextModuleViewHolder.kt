/*
 * Fills one plain commentary row from a CommentModule, writing the minute and the comment text
 * into their two views on each onBind call.
 */
package com.cylano.official.match_center.pages.playbyplay.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.match_center.pages.playbyplay.modules.CommentModule
import kotlinx.android.extensions.LayoutContainer

class TextModuleViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Both fields are overwritten on every call, so no text from a recycled row survives.
     */
    fun onBind(event: CommentModule) {
        containerView.findViewById<TextView>(R.id.itemMatchCenterEventTextTime).text = event.minutes
        containerView.findViewById<TextView>(R.id.itemMatchCenterEventText).text = event.text
    }
}
