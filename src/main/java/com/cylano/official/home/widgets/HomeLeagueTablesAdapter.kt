/*
 * Shows one league table per list item, with each item being the list of team rows for that table.
 * Every view holder keeps its own nested HomeLeagueTableAdapter, and bind hands the item's rows to
 * it. Row clicks from that inner adapter are passed on to the outer onClickListener. Diffing works
 * on whole tables, with matching and content checks both based on the first row and list equality.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.data.model.TeamUiData
import com.cylano.official.databinding.HomeLeagueTablesBinding

val tablesDiffs = object : DiffUtil.ItemCallback<List<TeamUiData>>() {
    // Two tables count as the same item if their first rows share a team id or a competition.
    // Because first() is called, each table must contain at least one row.
    override fun areItemsTheSame(oldItem: List<TeamUiData>, newItem: List<TeamUiData>): Boolean =
        oldItem.first().team?.teamId == newItem.first().team?.teamId ||
            oldItem.first().competition == newItem.first().competition

    // Uses list equality, so a change to any row makes the holder rebind.
    override fun areContentsTheSame(
        oldItem: List<TeamUiData>,
        newItem: List<TeamUiData>,
    ): Boolean = oldItem == newItem
}

class HomeLeagueTablesAdapter(
    val onClickListener: (ArsenalTeam) -> Unit,
) :
    ListAdapter<List<TeamUiData>, RecyclerView.ViewHolder>(tablesDiffs) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            HomeLeagueTablesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamViewHolder(binding)
    }

    /**
     * The cast holds because onCreateView only ever creates TeamViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TeamViewHolder).bind(getItem(position))
    }

    inner class TeamViewHolder(val binding: HomeLeagueTablesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The lazy adapter is built once per holder and reused whenever the holder is rebound to
         * another table.
         */
        private val leagueTableAdapter by lazy { HomeLeagueTableAdapter { onClickListener(it) } }

        fun bind(data: List<TeamUiData>) {
            binding.leagueRecyclerView.adapter = leagueTableAdapter
            leagueTableAdapter.submitList(data)
        }
    }
}
