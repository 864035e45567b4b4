/*
 * Fills one card-event row of a RecyclerView from a CardModule: title, player and minute text, a
 * team badge and the card icon drawable.
 */
package com.cylano.official.match_center.pages.playbyplay.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.match_center.pages.playbyplay.modules.CardModule
import com.cylano.official.util.extensions.loadImage
import kotlinx.android.extensions.LayoutContainer

class CardModuleViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun onBind(event: CardModule) {
        containerView.findViewById<TextView>(R.id.itemMatchEventCardTextTitle).text = event.title
        containerView.findViewById<TextView>(R.id.itemMatchEventCardTextPlayer).text = event.player
        containerView.findViewById<TextView>(R.id.itemMatchEventCardTextTextTime).text = event.minutes
        // Holders are reused across rows, so both branches write the badge: with isArsenal true
        // the bundled badge drawable is set, otherwise the image comes from oppositionBadgeUrl.
        if (event.isArsenal) {
            containerView.findViewById<ImageView>(R.id.itemMatchEventCardImageBadge).setImageResource(R.drawable.arsenal_badge)
        }
        else {
            containerView.findViewById<ImageView>(R.id.itemMatchEventCardImageBadge).loadImage(event.oppositionBadgeUrl)
        }
        // cardIconId is used directly as a drawable resource id.
        containerView.findViewById<ImageView>(R.id.itemMatchEventCardTextIcon).setImageResource(event.cardIconId)
    }
}
