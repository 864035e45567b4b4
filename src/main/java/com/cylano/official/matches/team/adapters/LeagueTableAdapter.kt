/*
 * Renders league standings in a RecyclerView where each TeamUiData row is either a competition
 * header, marked by a null team, or one team's standing. The diffs callback lets ListAdapter match
 * rows by team id plus competition and rebind only the rows that changed. TeamViewHolder.bind
 * derives every view state from one TeamUiData. Header rows get column captions in bold, and team
 * rows get values, a rank-change arrow and a highlight colour. The isFullScreen flag chooses
 * between separate win/draw/loss/goal columns and one combined goals column, and the full-screen
 * button hands the row's competition to onClickListener.
 */
package com.cylano.official.matches.team.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.R
import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.data.model.TeamUiData
import com.cylano.official.databinding.ItemLeagueTableBinding
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.setImageFromUrl

val diffs = object : DiffUtil.ItemCallback<TeamUiData>() {
    override fun areItemsTheSame(oldItem: TeamUiData, newItem: TeamUiData): Boolean {
        // Header rows carry no team, so both ids are null and compare equal; two header rows
        // count as the same item when their competition matches.
        return oldItem.team?.teamId == newItem.team?.teamId &&
                oldItem.competition == newItem.competition
    }

    // Relies on TeamUiData's equals, so a difference in any field it compares rebinds the row.
    override fun areContentsTheSame(oldItem: TeamUiData, newItem: TeamUiData): Boolean {
        return oldItem == newItem
    }
}

/**
 * isFullScreen is fixed for the adapter's lifetime and decides the column set of every row.
 * onClickListener receives the competition name, or an empty string when it is null.
 */
class LeagueTableAdapter(
    val isFullScreen: Boolean,
    val onClickListener: (String) -> Unit
) : ListAdapter<TeamUiData, RecyclerView.ViewHolder>(diffs) {

    inner class TeamViewHolder(
        val binding: ItemLeagueTableBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view property is set on every call, in both the header and team cases, because a
         * holder that showed a header may be reused for a team row and the reverse.
         */
        fun bind(data: TeamUiData) = with(binding) {
            val itemPosition = bindingAdapterPosition
            val isMenCategory = ArsenalTeam.MEN == data.team?.category
            // The lowercased competition is compared with the resource text exactly as it is, so
            // this only matches when that resource string is itself lower case.
            val isPremierLeague = data.team?.competition
                ?.lowercase() == itemView.resources.getString(R.string.premier_league)
            // A row without a team is the competition header
            val isLeagueHeader = data.team == null
            val team = data.team


            // Only the row at adapter position 7 of a men's premier league table shows the extra
            // spacing; every other row hides it.
            extraSpacing.isVisible = (itemPosition == 7 && isMenCategory && isPremierLeague)

            // Headers remove the position view entirely (GONE) but only hide name and logo
            // (INVISIBLE), so those two keep their space in the row.
            position.isVisible = !isLeagueHeader
            name.isInvisible = isLeagueHeader
            logo.isInvisible = isLeagueHeader

            headerBg.isVisible = team == null
            dividerTop.isVisible = team == null
            competitionName.isVisible = team == null
            competitionName.text = data.competition ?: ""

            fullScreenButton.setOnClickListener { onClickListener(data.competition ?: "") }

            // A null team or any other shortName gives white, so header rows always stay white.
            val bgColor = when (team?.shortName == "ARS") {
                true -> R.color.primaryRedA10
                else -> R.color.white
            }

            // Missing or non-numeric ranks become 0. Example: lastRank "5" and rank "3" give 5 > 3
            // and the move_up arrow. "3" then "5" gives the red down arrow, and equal values give
            // the circle.
            val lastRank = team?.lastRank?.toIntOrNull() ?: 0
            val rank = team?.rank?.toIntOrNull() ?: 0

            bg.setBackgroundColor(root.context.getColorCompat(bgColor))

            // The arrow is hidden when lastRank is null or empty, which includes every header row.
            teamRank.isVisible = team?.lastRank?.isEmpty() == false

            val rankDirection = when {
                lastRank > rank -> {
                    R.drawable.move_up
                }

                lastRank < rank -> {
                    R.drawable.down_arrow_red
                }

                else -> {
                    R.drawable.ic_circle_black
                }
            }

            teamRank.setImageResource(rankDirection)
            // These five columns appear only in full screen, while the combined goals column below
            // appears only outside it, so exactly one goals layout is visible.
            wins.isVisible = isFullScreen
            draws.isVisible = isFullScreen
            losses.isVisible = isFullScreen
            goalsFor.isVisible = isFullScreen
            goalsAgainst.isVisible = isFullScreen

            // Header rows use the bold tableItem style and team rows the regular one; the style is
            // set on each bind so that reused holders switch correctly.
            played.setTypeFace(isLeagueHeader)
            wins.setTypeFace(isLeagueHeader)
            draws.setTypeFace(isLeagueHeader)
            losses.setTypeFace(isLeagueHeader)
            goals.setTypeFace(isLeagueHeader)
            goalsFor.setTypeFace(isLeagueHeader)
            goalsAgainst.setTypeFace(isLeagueHeader)
            goalsDifference.setTypeFace(isLeagueHeader)

            goals.isVisible = !isFullScreen

            position.text = team?.rank
            points.text = if (isLeagueHeader) "Pts." else team?.points
            name.text = team?.name
            played.text = if (isLeagueHeader) "Pl." else team?.played
            wins.text = if (isLeagueHeader) "W" else team?.gamesWon
            draws.text = if (isLeagueHeader) "D" else team?.gamesDrawn
            losses.text = if (isLeagueHeader) "L" else team?.gamesLost
            goalsFor.text = if (isLeagueHeader) "GF" else team?.goalsFor
            goalsAgainst.text = if (isLeagueHeader) "GA" else team?.goalsAgainst
            // The compact column joins both values, for example goalsFor "10" and goalsAgainst "4"
            // give "10:4".
            goals.text = if (isLeagueHeader) "Goals" else "${team?.goalsFor}:${team?.goalsAgainst}"
            goalsDifference.text = if (isLeagueHeader) "+/-" else team?.goalDifference

            // A missing crest passes an empty URL to setImageFromUrl.
            logo.setImageFromUrl(team?.crest ?: "")
            europeanCompetitionName.text = data.divider ?: ""
            // The divider banner and its background show only for a non-blank divider.
            europeanCompetitionName.isVisible = !data.divider.isNullOrBlank()
            europeanCompetitionNameBg.isVisible = !data.divider.isNullOrBlank()
            // The full-screen button shows for any row with a non-null competition, whether header
            // or team.
            fullScreenButton.isVisible = data.competition != null
        }

        private fun TextView.setTypeFace(isLeagueHeader: Boolean) {
            this.setTextAppearance(if (isLeagueHeader) R.style.tableItem_bold else R.style.tableItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemLeagueTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)

        // TeamViewHolder is the only holder onCreateViewHolder creates, so this cast always holds.
        val teamViewHolder = holder as TeamViewHolder
        teamViewHolder.bind(data)
    }
}
