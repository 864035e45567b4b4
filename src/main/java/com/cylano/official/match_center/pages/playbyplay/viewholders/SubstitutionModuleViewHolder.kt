/*
 * Fills one substitution row from a SubstitutionModule: minute, the player coming on, the player
 * going off, and the team badge.
 */
package com.cylano.official.match_center.pages.playbyplay.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.match_center.pages.playbyplay.modules.SubstitutionModule
import com.cylano.official.util.extensions.loadImage
import kotlinx.android.extensions.LayoutContainer

class SubstitutionModuleViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun onBind(event: SubstitutionModule) {
        containerView.findViewById<TextView>(R.id.itemMatchEventSubTextTextTime).text = event.minutes
        containerView.findViewById<TextView>(R.id.itemMatchEventSubTextPlayerOn).text = event.playerOn
        // playerOn and playerOff go to separate views, so swapping these two lines would show the
        // substitution backwards.
        containerView.findViewById<TextView>(R.id.itemMatchEventSubTextPlayerOff).text = event.playerOff
        // Both branches set the badge so a reused holder never keeps another team's: isArsenal
        // selects the bundled badge drawable, otherwise the image is loaded from
        // oppositionBadgeUrl.
        if (event.isArsenal) {
            containerView.findViewById<ImageView>(R.id.itemMatchEventSubImageBadge).setImageResource(R.drawable.arsenal_badge)
        }
        else {
            containerView.findViewById<ImageView>(R.id.itemMatchEventSubImageBadge).loadImage(event.oppositionBadgeUrl)
        }
    }
}
