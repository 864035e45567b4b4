/*
 * Fills one substitution row of the commentary list: minute, both player names and photos with
 * profile links, a team badge and an added-time label, all reset on each onBind so a recycled
 * holder keeps nothing from an earlier row.
 */
package com.cylano.official.match_center.pages.commentary.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ItemMatchCenterEventSubstitutionBinding
import com.cylano.official.match_center.pages.commentary.modules.SubstitutionModule
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.setImageFromUrl

class SubstitutionModuleViewHolder(val binding: ItemMatchCenterEventSubstitutionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(event: SubstitutionModule) = with(binding) {
        itemMatchEventSubTextTextTime.text = event.minutes
        itemMatchEventSubTextPlayerOn.text = event.playerOn
        itemMatchEventSubTextPlayerOff.text = event.playerOff

        // Hide the player image when it fails to load
        playerSubstituted.isVisible = true
        playerSubstituted.setImageFromUrl(event.playerOffProfile?.image ?: "", { _, _ ->
            playerSubstituted.isVisible = false
        })

        // Visibility is set back to true before each load because the failure callback may have
        // hidden this view for an earlier row; a missing profile passes an empty string.
        playerSubstitute.isVisible = true
        playerSubstitute.setImageFromUrl(event.playerOnProfile?.image ?: "", { _, _ ->
            playerSubstitute.isVisible = false
        })

        playerSubstituted.setOnClickListener {
            // The tap opens a page only when both the profile and its url are present; otherwise
            // it does nothing.
            event.playerOffProfile?.url?.let {
                playerSubstituted.context.openWebsite(it)
            }
        }

        playerSubstitute.setOnClickListener {
            event.playerOnProfile?.url?.let {
                playerSubstitute.context.openWebsite(it)
            }
        }

        // Own-team rows use the bundled badge, other rows load the opposition badge from its url.
        if (event.isArsenal) {
            itemMatchEventSubImageBadge.setImageResource(R.drawable.arsenal_badge)
        } else {
            itemMatchEventSubImageBadge.loadImage(event.oppositionBadgeUrl)
        }

        itemMatchEventSubTextTextTimeRemaining.text = itemView.context.resources.getString(R.string.addition_minutes).format(event.additionalMinutes)
        // Shown for any non-empty value, such as "2", and hidden for ""; the text is not checked
        // as a number here.
        itemMatchEventSubTextTextTimeRemaining.isVisible = event.additionalMinutes.isNotEmpty()
        itemMatchEventSubTextTextTime.isVisible = !event.hideMinutes
    }
}
