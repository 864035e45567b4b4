package com.cylano.official.home.widgets

import androidx.recyclerview.widget.DiffUtil
import com.cylano.official.data.model.TeamUiData

val homeLeagueDiffs = object : DiffUtil.ItemCallback<TeamUiData>() {
    // Rows count as the same item when their team ids match, including both null, or their
    // competitions match.
    override fun areItemsTheSame(oldItem: TeamUiData, newItem: TeamUiData): Boolean =
        oldItem.team?.teamId == newItem.team?.teamId || oldItem.competition == newItem.competition

    override fun areContentsTheSame(oldItem: TeamUiData, newItem: TeamUiData): Boolean =
        oldItem == newItem
}
