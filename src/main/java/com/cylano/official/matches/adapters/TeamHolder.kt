/*
 * Shows one league table row for a Team and can switch it between normal and highlighted styling.
 * bind hands the team to the data-binding layout and loads its crest. setHighlighted repaints the
 * background and all ten stat text views. The four colours are resolved once when the holder is
 * built and reused on every repaint.
 */
package com.cylano.official.matches.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.Team
import com.cylano.official.databinding.ItemLeagueTableBinding
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.loadImageAndScale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_league_table.view.*

class TeamHolder(val binding: ItemLeagueTableBinding) : RecyclerView.ViewHolder(binding.root), LayoutContainer {

    // Records the styling last applied by setHighlighted; it starts false, so the layout's own
    // colours serve as the unhighlighted look until the first change.
    private var isHighlighted = false
    override val containerView: View = binding.root
    private val textViews = arrayOf(
        containerView.itemTeamPosition,
        containerView.itemTeamName,
        containerView.itemTeamPlayed,
        containerView.itemTeamWon,
        containerView.itemTeamDrawn,
        containerView.itemTeamLost,
        containerView.itemTeamGoalsFor,
        containerView.itemTeamGoalsAgainst,
        containerView.itemTeamGoalDifference,
        containerView.itemTeamPoints
    )
    private val defaultTextColour = itemView.getColour(R.color.primaryBlue)
    private val highlightedTextColour = itemView.getColour(R.color.primaryRed)
    private val defaultBackgroundColour = itemView.getColour(android.R.color.white)
    private val highlightedBackgroundColour = itemView.getColour(R.color.greyBackground)

    fun bind(team: Team) {
        binding.team = team
        binding.root.itemTeamLogo.loadImageAndScale(team.crest, R.drawable.crest_small)
        binding.itemTeamGoalsFor
    }

    fun setHighlighted(shouldHighlight: Boolean) {
        // Repaints only when the requested state differs, so repeated calls with the same value do
        // nothing; the flag travels with the holder, so it still matches a recycled row's current
        // look.
        if (isHighlighted != shouldHighlight) {
            if (shouldHighlight) {
                itemView.setBackgroundColor(highlightedBackgroundColour)
            } else {
                itemView.setBackgroundColor(defaultBackgroundColour)
            }
            val colour = if (shouldHighlight) highlightedTextColour else defaultTextColour
            textViews.forEach {
                it.setTextColor(colour)
            }
            isHighlighted = shouldHighlight
        }
    }
}
