/*
 * Shows a compact league table in which position 0 always uses the labels layout and every later
 * position uses the team layout, whatever its data. ListAdapter diffs submitted lists with
 * homeLeagueDiffs. getItemViewType returns a layout resource id, which onCreateViewHolder maps
 * back to the matching holder type. Both holders tint the background of the row whose team short
 * name is "ARS" and pass taps, with the team's category, to onClickListener.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.data.model.TeamUiData
import com.cylano.official.databinding.ItemHomeLeagueTableBinding
import com.cylano.official.databinding.ItemHomeLeagueTableLabelsBinding
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.setImageFromUrl
import androidx.recyclerview.widget.DiffUtil

class HomeLeagueTableAdapter(val onClickListener: (ArsenalTeam) -> Unit) :
    ListAdapter<TeamUiData, RecyclerView.ViewHolder>(homeLeagueDiffs) {

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids serve as the view type values, so onCreateViewHolder compares
        // against them directly.
        return if (position == 0) R.layout.item_home_league_table_labels else R.layout.item_home_league_table
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the team layout, including the labels layout, yields a
        // TeamLabelsViewHolder.
        return if (viewType == R.layout.item_home_league_table) {
            val binding = ItemHomeLeagueTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TeamViewHolder(binding)
        } else {
            val binding = ItemHomeLeagueTableLabelsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TeamLabelsViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TeamViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is TeamLabelsViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * Declared inner so that bind can reach the adapter's onClickListener.
     */
    inner class TeamViewHolder(val binding: ItemHomeLeagueTableBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TeamUiData) {
            val team = data.team
            // Every visibility is set on each bind so that recycled rows start from the same
            // state.
            binding.dividerTop.isVisible = false
            binding.extraSpacing.isVisible = false
            binding.position.isVisible = true
            binding.name.isVisible = true
            binding.logo.isVisible = true
            // Taps do nothing when the team or its category is null.
            binding.root.setOnClickListener { data.team?.category?.let { onClickListener.invoke(it) } }
            val color = if (team?.shortName == "ARS") R.color.primaryRedA10 else R.color.white
            // A missing or non-numeric rank becomes 0 for the comparison below.
            val lastRank = team?.lastRank?.toIntOrNull() ?: 0
            val rank = team?.rank?.toIntOrNull() ?: 0
            binding.bg.setBackgroundColor(binding.root.context.getColorCompat(color))
            binding.teamRank.isVisible = !team?.lastRank.isNullOrEmpty()
            // If lastRank is greater than rank, the row shows move_up; if it is smaller, it shows
            // down_arrow_red; otherwise it shows the black circle. For example, lastRank 5 and
            // rank 3 shows move_up. Because an unparsable rank becomes 0, lastRank 4 with a bad
            // rank also shows move_up.
            val resId = when {
                lastRank > rank -> R.drawable.move_up
                lastRank < rank -> R.drawable.down_arrow_red
                else -> R.drawable.ic_circle_black
            }
            binding.teamRank.setImageResource(resId)
            binding.goals.isVisible = true
            binding.position.text = team?.rank
            binding.points.text = team?.points
            binding.name.text = team?.name
            binding.played.text = team?.played
            // String templates write null as the text "null", so a row with no goal values shows
            // "null:null".
            binding.goals.text = "${team?.goalsFor}:${team?.goalsAgainst}"
            binding.goalsDifference.text = team?.goalDifference
            binding.logo.setImageFromUrl(team?.crest ?: "")
            binding.europeanCompetitionName.isVisible = false
            binding.europeanCompetitionNameBg.isVisible = false
        }
    }

    inner class TeamLabelsViewHolder(val binding: ItemHomeLeagueTableLabelsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The labels row reads the team only for the background tint and the click; no text is
         * bound here.
         */
        fun bind(data: TeamUiData) {
            val team = data.team
            binding.root.setOnClickListener { data.team?.category?.let { onClickListener.invoke(it) } }
            val color = if (team?.shortName == "ARS") R.color.primaryRedA10 else R.color.white
            binding.bg.setBackgroundColor(binding.root.context.getColorCompat(color))
        }
    }

}

val homeLeagueDiffs = object : DiffUtil.ItemCallback<TeamUiData>() {
    // Rows count as the same item when their team ids match, including both null, and their
    // competitions match.
    override fun areItemsTheSame(oldItem: TeamUiData, newItem: TeamUiData): Boolean =
        oldItem.team?.teamId == newItem.team?.teamId && oldItem.competition == newItem.competition

    // Relies on TeamUiData's equals, so any difference it detects rebinds the row.
    override fun areContentsTheSame(oldItem: TeamUiData, newItem: TeamUiData): Boolean =
        oldItem == newItem
}
