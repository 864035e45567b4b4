/*
 * Fills a plain-text commentary row, showing the minute, divider and added-time label only when
 * their values parse as non-negative numbers.
 */
package com.cylano.official.match_center.pages.commentary.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ItemMatchCenterEventCommentBinding
import com.cylano.official.match_center.pages.commentary.modules.CommentModule

class TextModuleViewHolder(val binding: ItemMatchCenterEventCommentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(event: CommentModule) {
        with(binding) {
            itemMatchCenterEventTextTime.text = event.minutes
            itemMatchCenterEventText.text = event.text
            itemMatchCenterEventTextTimeRemaining.text = itemView.context.resources.getString(R.string.addition_minutes).format(event.additionalMinutes)
            // Elvis binds tighter than >=, so a non-numeric minute such as "HT" becomes -1 and
            // hides the time and divider, while "45" shows them; hideMinutes hides both whatever
            // the value.
            val newMinutesVisible = !event.hideMinutes && event.minutes.toIntOrNull() ?: -1 >= 0
            itemMatchCenterEventTextTime.isVisible = newMinutesVisible
            itemMatchCenterEventTextDivider.isVisible = newMinutesVisible
            itemMatchCenterEventTextTimeRemaining.isVisible = !event.hideMinutes && event.additionalMinutes.toIntOrNull() ?: -1 >= 0
        }
    }
}
