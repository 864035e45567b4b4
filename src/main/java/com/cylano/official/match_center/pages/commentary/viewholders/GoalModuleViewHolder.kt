/*
 * Fills a recycled goal row from a GoalModule: scorer name, photo, minute, commentary text, team
 * badge, added-time label and a background colour. Own goals change three things: the name is
 * wrapped in a string resource, the photo is hidden and the background turns red.
 */
package com.cylano.official.match_center.pages.commentary.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ItemMatchCenterEventGoalBinding
import com.cylano.official.match_center.pages.commentary.modules.GoalModule
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.setImageFromUrl

class GoalModuleViewHolder(val binding: ItemMatchCenterEventGoalBinding) :
    RecyclerView.ViewHolder(binding.root) {

  fun onBind(event: GoalModule) {
    with(binding) {
      // For an own goal, the player name is passed as the format argument of
      // match_center_player_name instead of being shown raw.
      itemMatchEventGoalTextPlayer.text =
          if (event.ownGoal) {
            root.context.getString(R.string.match_center_player_name, event.player)
          } else {
            event.player
          }

      if (!event.ownGoal) {
        playerImgRound.isVisible = true
        // The photo is made visible before loading, and the one callback passed hides it whenever
        // setImageFromUrl invokes it.
        playerImgRound.setImageFromUrl(
            event.playerProfile?.image ?: "",
            { _, _ -> playerImgRound.isVisible = false })
      } else {
        playerImgRound.isVisible = false
      }
      // The listener is set even when the photo is hidden, and a null profile or url makes the tap
      // do nothing.
      playerImgRound.setOnClickListener {
        event.playerProfile?.url?.let { url -> playerImgRound.context.openWebsite(url) }
      }

      itemMatchEventGoalTextTextTime.text = event.minutes
      itemMatchEventGoalText.text = event.text

      if (event.isArsenal) {
        itemMatchEventGoalImageBadge.setImageResource(R.drawable.arsenal_badge)
      } else {
        itemMatchEventGoalImageBadge.loadImage(event.oppositionBadgeUrl)
      }
      itemMatchEventGoalTextTextTimeRemaining.text =
          itemView.context.resources
              .getString(R.string.addition_minutes)
              .format(event.additionalMinutes)
      // As in the card row, the added-time text is always set but shown only when
      // additionalMinutes is non-empty.
      itemMatchEventGoalTextTextTimeRemaining.isVisible = event.additionalMinutes.isNotEmpty()

      itemMatchEventGoalTextTextTime.isVisible = !event.hideMinutes

      // Blue only when both isArsenal and ownGoal are false. If either is true, the row is red;
      // for example, isArsenal=false with ownGoal=true gives red.
      itemMatchEventGoalLayout.setBackgroundColor(
          if (!event.isArsenal && !event.ownGoal) {
            root.getColour(R.color.primaryBlue)
          } else {
            root.getColour(R.color.primaryRed)
          })
    }
  }
}
