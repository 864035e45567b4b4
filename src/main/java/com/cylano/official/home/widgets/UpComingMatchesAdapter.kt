/*
 * Shows pages of upcoming matches in a RecyclerView, one UpcomingMatches per page, and lays out up
 * to three fixtures per page in fixed slots. ListAdapter diffs each submitted list with the diffs
 * callback. onCreateViewHolder inflates the three-slot item layout, and onBindViewHolder hands the
 * page to MatchViewHolder.bind. bind fills the slots and routes each slot's click to the
 * matchClicked callback.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.UpcomingMatches
import com.cylano.official.databinding.LayoutHomeModuleNext3FixturesItemsBinding
import com.cylano.official.util.extensions.setImageFromUrl

/**
 * Two pages are the same item when their match ids, joined in order, are equal, so reordered or
 * replaced matches make a different item. A same item is redrawn only when equals reports a
 * change.
 */
val diffs = object : DiffUtil.ItemCallback<UpcomingMatches>() {
    override fun areItemsTheSame(
        oldItem: UpcomingMatches, newItem: UpcomingMatches
    ) = oldItem.matches.joinToString { it.id } == newItem.matches.joinToString { it.id }

    override fun areContentsTheSame(
        oldItem: UpcomingMatches, newItem: UpcomingMatches
    ) = oldItem == newItem

}


class UpComingMatchesAdapter(val matchClicked: (Match) -> Unit) :
    ListAdapter<UpcomingMatches, RecyclerView.ViewHolder>(diffs) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val binding = LayoutHomeModuleNext3FixturesItemsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder only returns MatchViewHolder.
        with(holder as MatchViewHolder) {
            bind(getItem(position))
        }
    }

    inner class MatchViewHolder(val binding: LayoutHomeModuleNext3FixturesItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: UpcomingMatches) {
            // Slots beyond the match count become invisible rather than gone, so the row keeps its
            // size; with two matches only the third slot is hidden.
            binding.fixture1.root.isInvisible = data.matches.isEmpty()
            binding.fixture2.root.isInvisible = data.matches.size < 2
            binding.fixture3.root.isInvisible = data.matches.size < 3
            // Indices 0 and 1 fill the first two slots, and every other index writes into the
            // third slot.
            data.matches.forEachIndexed { index, match ->
                        when(index) {
                            0 -> {
                                binding.fixture1.apply fixture1@ {
                                    clubLogo.setImageFromUrl(match.oppositionTeamLogoUrl)
                                    // Only the text before the first hyphen is kept, so "Sat 12
                                    // Oct - 15:00" shows "Sat 12 Oct ". Text without a hyphen is
                                    // shown whole.
                                    dateText.text = match.formattedDate.substringBefore("-")
                                    timeText.text = match.timeAndLocationFormatted
                                    broadcasterLogo.setImageFromUrl(match.tvLogoUrl)
                                    // The listener is set again on every bind so a recycled row
                                    // reports the match it now shows.
                                    root.setOnClickListener {
                                        matchClicked(match)
                                    }
                                }

                            }
                            1-> {
                                binding.fixture2.apply fixture2@ {
                                    clubLogo.setImageFromUrl(match.oppositionTeamLogoUrl)
                                    dateText.text = match.formattedDate.substringBefore("-")
                                    timeText.text = match.timeAndLocationFormatted
                                    broadcasterLogo.setImageFromUrl(match.tvLogoUrl)
                                    root.setOnClickListener {
                                        matchClicked(match)
                                    }
                                }

                            }
                            else -> {
                                binding.fixture3.apply fixture3@ {
                                    clubLogo.setImageFromUrl(match.oppositionTeamLogoUrl)
                                    dateText.text = match.formattedDate.substringBefore("-")
                                    timeText.text = match.timeAndLocationFormatted
                                    broadcasterLogo.setImageFromUrl(match.tvLogoUrl)

                                    // Only the third slot hides its divider; the first two slots
                                    // leave theirs as the layout sets them.
                                    divider.isInvisible = true
                                    root.setOnClickListener {
                                        matchClicked(match)
                                    }
                                }
                            }
                        }
                    }

        }
    }

}
