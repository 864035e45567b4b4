/*
 * Shows a list of Goal values as rows of the away-team goal layout. Lists given to submitList are
 * diffed with DiffCallback, each visible row is fetched with getItem, and the holder writes a
 * single label into goalPlayer.
 */
package com.cylano.official.pay_per_view.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.data.model.Goal
import com.cylano.official.databinding.ItemScoredGoalAwayTeamBinding

class PayPerViewAwayTeamGoalsAdapter :
    ListAdapter<Goal, PayPerViewAwayTeamGoalsAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemScoredGoalAwayTeamBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(
        val binding: ItemScoredGoalAwayTeamBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(goal: Goal) {
            with(goal) {
                // Inside with(goal), playerName in the template still means goal.playerName,
                // because the local is not in scope yet; e.g. "Smith", minutes 90, ownGoal true
                // gives "Smith  90' (OG)", with two spaces.
                val playerName: String = if (goal.ownGoal) {
                    "$playerName  $minutes' (OG)"
                } else {
                    "$playerName  $minutes'"
                }

                binding.goalPlayer.text = playerName
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<Goal>() {
        /**
         * Identity uses the same equals test as contents, so a goal with any changed field is
         * treated as removed and re-inserted instead of updated in place.
         */
        override fun areItemsTheSame(oldItem: Goal, newItem: Goal): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Goal, newItem: Goal): Boolean {
            return oldItem == newItem
        }
    }
}
