/*
 * Fills one match-time row from a TimeModule: the minute, a title looked up from a string resource
 * and an optional icon.
 */
package com.cylano.official.match_center.pages.playbyplay.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.match_center.pages.playbyplay.modules.TimeModule
import kotlinx.android.extensions.LayoutContainer

class TimeModuleViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun onBind(event: TimeModule) {
        containerView.findViewById<TextView>(R.id.itemMatchEventTimeTextTextTime).text = event.minutes
        containerView.findViewById<TextView>(R.id.itemMatchEventTimeTextTitle).text =
                containerView.resources.getString(event.titleResourceId)
        // An iconResourceId of 0 means no icon: the drawable is cleared so a recycled holder does
        // not keep the previous row's icon.
        if (event.iconResourceId != 0) {
            containerView.findViewById<ImageView>(R.id.itemMatchEventTimeTextIcon).setImageResource(event.iconResourceId)
        } else {
            containerView.findViewById<ImageView>(R.id.itemMatchEventTimeTextIcon).setImageDrawable(null)
        }
    }
}
