package com.cylano.official.matches.team.adapters

import androidx.recyclerview.widget.DiffUtil

import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchData

val matchDataDiffUtil = object : DiffUtil.ItemCallback<MatchData>() {
    override fun areItemsTheSame(oldItem: MatchData, newItem: MatchData): Boolean {
        // Only Match rows have an identity, and any other MatchData is never the same item.
        return oldItem is Match && newItem is Match && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MatchData, newItem: MatchData): Boolean {
        return when {
            oldItem !is Match || newItem !is Match -> {
                false
            }

            // Only id, gender, location and date are compared, so changes to other fields do not
            // rebind the row.
            oldItem.id != newItem.id ||
                    oldItem.gender != newItem.gender ||
                    oldItem.location != newItem.location ||
                    oldItem.date != newItem.date -> {
                false
            }

            else -> {
                true
            }
        }
    }
}
