/*
 * Fills a match-period row from a TimeModule: a title from a string resource, an optional icon and
 * the minute.
 */
package com.cylano.official.match_center.pages.commentary.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ItemMatchCenterEventTimeBinding
import com.cylano.official.match_center.pages.commentary.modules.TimeModule

class TimeModuleViewHolder(val binding: ItemMatchCenterEventTimeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(event: TimeModule) {
        with(binding) {
            itemMatchEventTimeTextTextTime.text = event.minutes
            itemMatchEventTimeTextTitle.text = root.context.getString(event.titleResourceId)

            // Resource id 0 means no icon; the drawable is cleared rather than left alone so a
            // recycled holder does not keep an icon from a previous row.
            if (event.iconResourceId != 0) {
                itemMatchEventTimeTextIcon.setImageResource(event.iconResourceId)
            } else {
                itemMatchEventTimeTextIcon.setImageDrawable(null)
            }

            itemMatchEventTimeTextTextTime.isVisible = !event.hideMinutes
            itemMatchEventTimeTextDivider.isVisible = !event.hideMinutes
        }
    }
}
