/*
 * Fills a recycled match-centre card row from a CardModule: title, player, minute, player photo
 * with a tap-through to the profile page, team badge, added-time label and card icon. Every view
 * is set again on each bind, so no state from a previous item survives recycling.
 */
package com.cylano.official.match_center.pages.commentary.viewholders

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ItemMatchCenterEventCardBinding
import com.cylano.official.match_center.pages.commentary.modules.CardModule
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.invisible
import com.cylano.official.util.extensions.setImageFromUrl

class CardModuleViewHolder(val binding: ItemMatchCenterEventCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

  fun onBind(event: CardModule) {
    with(binding) {
      itemMatchEventCardTextTitle.text = event.title
      itemMatchEventCardTextPlayer.text = event.player
      itemMatchEventCardTextTextTime.text = event.minutes

      // Made invisible before loading so a recycled holder never shows the previous player's
      // image; the callbacks show it once loaded or hide it fully.
      playerImgRound.invisible()
      playerImgRound.setImageFromUrl(
          event.playerProfile?.image ?: "",
          { _, _ -> playerImgRound.isVisible = false },
          { _, _ -> playerImgRound.isVisible = true })
      // The listener is replaced on every bind; when the profile or its url is null, a tap does
      // nothing.
      playerImgRound.setOnClickListener {
        event.playerProfile?.url?.let { url -> playerImgRound.context.openWebsite(url) }
      }

      // One side uses the bundled badge drawable, and any other side loads its badge from
      // oppositionBadgeUrl.
      if (event.isArsenal) {
        itemMatchEventCardImageBadge.setImageResource(R.drawable.arsenal_badge)
      } else {
        itemMatchEventCardImageBadge.loadImage(event.oppositionBadgeUrl)
      }
      itemMatchCenterEventTextTimeRemaining.text =
          itemView.context.resources
              .getString(R.string.addition_minutes)
              .format(event.additionalMinutes)
      // The label text is always formatted, but it shows only for non-empty additionalMinutes: ""
      // hides it, while "3" shows the formatted string.
      itemMatchCenterEventTextTimeRemaining.isVisible = event.additionalMinutes.isNotEmpty()
      itemMatchEventCardTextTextTime.isGone = event.hideMinutes

      itemMatchEventCardTextIcon.setImageResource(event.cardIconId)
    }
  }
}
