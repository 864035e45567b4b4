/*
 * Fills one goal-event row from a GoalModule: scorer name, minute, team badge and a background
 * colour picked by side. Every view is written on each onBind call, so a reused holder keeps
 * nothing from its previous goal.
 */
package com.cylano.official.match_center.pages.playbyplay.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.match_center.pages.playbyplay.modules.GoalModule
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.loadImage
import kotlinx.android.extensions.LayoutContainer

class GoalModuleViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun onBind(event: GoalModule) {
        // For an own goal the name goes through the match_center_player_name format string with
        // the player as its argument; otherwise the raw name is shown.
        containerView.findViewById<TextView>(R.id.itemMatchEventGoalTextPlayer).text = if (event.ownGoal) {
            containerView.context.getString(R.string.match_center_player_name, event.player)
        } else {
            event.player
        }
        containerView.findViewById<TextView>(R.id.itemMatchEventGoalTextTextTime).text = event.minutes
        if (event.isArsenal) {
            containerView.findViewById<ImageView>(R.id.itemMatchEventGoalImageBadge).setImageResource(R.drawable.arsenal_badge)
        }
        else {
            containerView.findViewById<ImageView>(R.id.itemMatchEventGoalImageBadge).loadImage(event.oppositionBadgeUrl)
        }
        // isArsenal picks primaryRed and any other goal primaryBlue, the same flag that chose the
        // badge above.
        containerView.findViewById<ConstraintLayout>(R.id.itemMatchEventGoalLayout).setBackgroundColor(containerView.getColour(
                if (event.isArsenal) R.color.primaryRed else R.color.primaryBlue))
    }
}
