/*
 * Shows a player's per-competition statistics in a RecyclerView, ending with a summary row for the
 * totals. setData stores the PlayerStatistics, copies its competitions into the row list and adds
 * one CompetitionStats named by total. Every bound row receives the overall totals, but the view
 * holder uses them only for the summary row's headers.
 */
package com.cylano.official.player_profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ItemPlayerStatsBinding
import com.cylano.official.player_profile.model.CompetitionStats
import com.cylano.official.player_profile.model.PlayerStatistics
import com.cylano.official.player_profile.model.isTotal
import com.cylano.official.player_profile.model.total
import kotlinx.android.extensions.LayoutContainer

class PlayerStatsAdapter : RecyclerView.Adapter<PlayerStatsAdapter.StatsViewHolder>() {

    /**
     * Rows in display order; the last row added by setData is the summary row, so the item count
     * is the number of competitions plus one.
     */
    private val competitions = mutableListOf<CompetitionStats>()

    /**
     * Kept so each bind can pass the overall totals, not only the summary row's own values.
     */
    private var playerStatistics = PlayerStatistics()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        return StatsViewHolder(
            binding = ItemPlayerStatsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return competitions.size
    }

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        holder.bind(
            competitions[position],
            playerStatistics.totalAppearances,
            playerStatistics.totalGoals
        )
    }

    /**
     * With 3 competitions totalling 40 appearances and 9 goals, the list ends up with 4 rows, the
     * fourth being Total, 40, 9.
     */
    fun setData(playerStats: PlayerStatistics) {
        playerStatistics = playerStats
        playerStats.competitions.forEach {
            competitions.add(it)
        }
        // Summary row shown after the per-competition rows
        competitions.add(
            CompetitionStats(
                total,
                appearances = playerStats.totalAppearances,
                goals = playerStats.totalGoals
            )
        )
        notifyDataSetChanged()
    }

    class StatsViewHolder(val binding: ItemPlayerStatsBinding) :
        RecyclerView.ViewHolder(binding.root), LayoutContainer {

        override val containerView: View? = binding.root

        /**
         * On the summary row both headers show numbers instead of labels, so totals of 40 and 9
         * put "40" and "9" in the header views. Other rows show the apps and goals label strings.
         */
        fun bind(competitionStats: CompetitionStats, totalAppearances: Int, totalGoals: Int) {
            binding.compStats = competitionStats
            binding.compStatsAppearancesHeader.text =
                if (isTotal(competitionStats.leagueName)) totalAppearances.toString() else {
                    itemView.context.getString(R.string.player_stats_header_apps)
                }
            binding.compStatsGoalsHeader.text =
                if (isTotal(competitionStats.leagueName)) totalGoals.toString() else itemView.context.getString(
                    R.string.player_stats_header_goals
                )
        }
    }
}
