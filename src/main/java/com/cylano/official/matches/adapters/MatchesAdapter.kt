/*
 * Feeds a RecyclerView from a list of MatchData and chooses each row's layout purely by position.
 * The first row gets the first-match holder, position 3 an ad holder, and every other row a
 * regular match holder. onBindViewHolder then dispatches on the holder's class, casts the item to
 * Match, and decides from the date whether scores show. matchDataDiffUtil tells ListAdapter which
 * rows are the same match and when they need rebinding.
 */
package com.cylano.official.matches.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.analytics.AnalyticsLifecycleHelper
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchData
import com.cylano.official.databinding.GoogleAdFixtureBinding
import com.cylano.official.databinding.ItemFirstMatchBinding
import com.cylano.official.databinding.ItemMatchBinding
import com.cylano.official.util.extensions.inPast

private const val TOP_FIXTURE_SCORE_DIVIDER = "V"

class MatchesAdapter(
    private val analyticsLifecycleHelper: AnalyticsLifecycleHelper,
    val matchClickListener: (Match) -> Unit,
    val ticketInfoClickListener: (Match) -> Unit,
) : ListAdapter<MatchData, RecyclerView.ViewHolder>(matchDataDiffUtil) {

    enum class MatchDataType {
        FIRST_MATCH, MATCH, GOOGLE_AD
    }

    /**
     * View types are enum ordinals, so this when and getItemViewType must agree; any type other
     * than the first two ordinals, GOOGLE_AD included, builds the ad holder, and match rows get
     * true for showTvLogo.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MatchDataType.FIRST_MATCH.ordinal -> {
                val binding = ItemFirstMatchBinding.inflate(layoutInflater, parent, false)
                FirstMatchViewHolder(binding, true)
            }

            MatchDataType.MATCH.ordinal -> {
                val binding = ItemMatchBinding.inflate(layoutInflater, parent, false)
                MatchViewHolder(binding, true)
            }

            else -> {
                val binding = GoogleAdFixtureBinding.inflate(layoutInflater, parent, false)
                GoogleAdViewHolder(binding, analyticsLifecycleHelper)
            }
        }
    }

    /**
     * Both match branches wrap the adapter's callbacks in new lambdas and set showScores true only
     * when inPast accepts the match date.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is FirstMatchViewHolder -> {
                holder.bind(
                    match = item as Match,
                    showScores = (item as Match).date.inPast(),
                    matchClickListener = { matchClickListener.invoke(it) },
                    ticketInfoClickListener = { ticketInfoClickListener.invoke(it) }
                )
            }

            is MatchViewHolder -> {

                holder.bind(
                    match = item as Match,
                    showScores = (item as Match).date.inPast(),
                    fixtureClickListener = { matchClickListener.invoke(it) },
                    ticketInfoClickListener = { ticketInfoClickListener.invoke(it) }
                )
            }

            is GoogleAdViewHolder -> holder.bind()
        }
    }

    /**
     * The type ignores the item itself: with six items, position 0 is the first-match row, 3 is
     * the ad, and 1, 2, 4 and 5 are plain match rows.
     */
    override fun getItemViewType(position: Int): Int {

        return when (position) {
            0 -> MatchDataType.FIRST_MATCH.ordinal
            3 -> MatchDataType.GOOGLE_AD.ordinal
            else -> MatchDataType.MATCH.ordinal
        }
    }
}

val matchDataDiffUtil = object : DiffUtil.ItemCallback<MatchData>() {

    // Only two Match objects with equal id count as the same item; any pair involving a non-Match
    // item returns false, so such rows are always treated as removed and re-inserted.
    override fun areItemsTheSame(oldItem: MatchData, newItem: MatchData): Boolean {
        if (oldItem is Match && newItem is Match)
            return oldItem.id == newItem.id
        return false
    }

    // Matches are compared by equality, so a change to score, comment, TV logo or ticket info
    // also triggers a rebind.
    override fun areContentsTheSame(oldItem: MatchData, newItem: MatchData): Boolean {
        if (oldItem is Match && newItem is Match)
            return oldItem == newItem

        return false
    }
}
