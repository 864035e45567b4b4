/*
 * Fills rows for played matches with the date, venue, competition, both team names, badges and,
 * when both sides have one, the score. The club always appears under a fixed name with a local
 * badge drawable, placed on the home or away side by isArsenalHome. The opponent's name and logo
 * URL come from the Match. Rows are diffed through resultsDiff, and an optional callback receives
 * the tapped match.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.ItemWidgetResultBinding
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.setScoreTextColor

/**
 * If no callback is passed, rows still take clicks but nothing happens, because the call goes
 * through ?.invoke.
 */
class ResultsAdapter(private val onResultClicked: ((result: Match) -> Unit)? = null) :
    ListAdapter<Match, RecyclerView.ViewHolder>(resultsDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWidgetResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is set on every bind, and each click looks up the item at the holder's
        // current adapter position.
        holder.itemView.setOnClickListener {
            // The position is NO_POSITION while the holder is being removed or the data is
            // changing, so such clicks are dropped rather than used to read a stale index.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onResultClicked?.invoke(getItem(currentPosition))
            }
        }
        (holder as ResultViewHolder).bind(getItem(position))
    }

    class ResultViewHolder(val binding: ItemWidgetResultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(lastResult: Match) {
            binding.lsModuleFixtureTextDate.text = lastResult.formattedDate
            binding.lsModuleVenueTextView.text = lastResult.venue
            binding.lsModuleFixtureTextCompetition.text = lastResult.competition
            // For example, when isArsenalHome is true the fixed name is the home label and
            // oppositionTeamName is the away label; when it is false the two are swapped.
            binding.lsModuleHomeTeamTextView.text =
                if (lastResult.isArsenalHome) "Arsenal" else lastResult.oppositionTeamName
            binding.lsModuleAwayTeamTextView.text =
                if (lastResult.isArsenalHome) lastResult.oppositionTeamName else "Arsenal"
            setBadges(lastResult)
            setScores(lastResult)
        }

        private fun setBadges(lastResult: Match) {
            if (lastResult.isArsenalHome) {
                // The badge and score views are nullable in the binding, so these calls are
                // skipped in layouts that lack those views.
                binding.lsModuleHomeTeamBadgeImageView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.arsenal_badge
                    )
                )
                binding.lsModuleAwayTeamBadgeImageView?.loadImage(lastResult.oppositionTeamLogoUrl)
            } else {
                binding.lsModuleHomeTeamBadgeImageView?.loadImage(lastResult.oppositionTeamLogoUrl)
                binding.lsModuleAwayTeamBadgeImageView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.arsenal_badge
                    )
                )
            }
        }

        /**
         * A score that is empty on either side clears the text of both score views.
         */
        private fun setScores(fixture: Match) {
            // Scores are only shown once both sides have one
            if (fixture.homeScore.isNotEmpty() && fixture.awayScore.isNotEmpty()) {
                // setScoreTextColor receives true for the home view and false for the away view,
                // along with isArsenalHome and the black colour resource; the score text is set
                // separately.
                binding.lsModuleHomeScoreTextView?.setScoreTextColor(
                    true,
                    fixture.isArsenalHome, R.color.black
                )
                binding.lsModuleHomeScoreTextView?.text = fixture.homeScore
                binding.lsModuleAwayScoreTextView?.text = fixture.awayScore
                binding.lsModuleAwayScoreTextView?.setScoreTextColor(
                    false,
                    fixture.isArsenalHome, R.color.black
                )
            } else {
                binding.lsModuleHomeScoreTextView?.text = ""
                binding.lsModuleAwayScoreTextView?.text = ""
            }
        }

    }
}
