/*
 * Fills one fixture row from a Match. bind writes the text fields and puts the fixed club badge on
 * whichever side the club plays, with the opponent's logo on the other side. It then hands the
 * data-dependent parts to setScores, setTvLogo and setInfo. The holder is reused for other
 * matches, so each call rewrites the views it touches. The row click and the optional ticket
 * button pass the bound match back through the supplied callbacks.
 */
package com.cylano.official.matches.adapters

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.ItemMatchBinding
import com.cylano.official.util.extensions.inFuture
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.gone

/**
 * showTvLogo is fixed for the holder's lifetime and acts as a second gate on top of the match
 * having a TV logo URL.
 */
class MatchViewHolder(private val binding: ItemMatchBinding, private val showTvLogo: Boolean) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        match: Match,
        showScores: Boolean,
        fixtureClickListener: (Match) -> Unit,
        ticketInfoClickListener: (Match) -> Unit
    ) {

        // "-" marks a result between the two scores and "V" an upcoming fixture, so a past match
        // scored 2 and 1 reads 2 - 1.
        binding.scoreDividerView.text =
            if (showScores) "-" else "V"
        binding.dateTextView.text = match.formattedDate
        binding.venueTextView.text = match.venue
        binding.competitionTextView.text = match.competition
        // When the match's home flag is true, the fixed club name goes on the left and the
        // opponent on the right; otherwise they swap, and the badge block below follows the same
        // rule.
        binding.homeTeamTextView.text =
            if (match.isArsenalHome) "Arsenal" else match.oppositionTeamName
        binding.awayTeamTextView.text =
            if (match.isArsenalHome) match.oppositionTeamName else "Arsenal"

        if (match.isArsenalHome) {
            binding.homeTeamBadgeImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.arsenal_badge))
            binding.awayTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
        } else {
            binding.homeTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
            binding.awayTeamBadgeImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.arsenal_badge))
        }

        setScores(match, showScores)
        setTvLogo(match.tvLogoUrl)
        setInfo(match.comment)

        // The button needs both a non-empty ticketNewsId and a date that inFuture accepts, so a
        // finished match with a news id still hides it; INVISIBLE keeps its space in the layout.
        val showTicketInfoButton = match.ticketNewsId.isNotEmpty() && match.date.inFuture()
        binding.ticketInfo?.visibility = if (showTicketInfoButton) View.VISIBLE else View.INVISIBLE
        if (showTicketInfoButton) binding.ticketInfo?.setOnClickListener {
            ticketInfoClickListener.invoke(match)
        }
        binding.root.setOnClickListener {
            fixtureClickListener.invoke(match)
        }
    }

    private fun setInfo(comment: String) {
        if (comment.isNotEmpty()) {
            binding.clInfoFixturesContainer.visibility = View.VISIBLE
            binding.infoTextView.text = comment
        } else {
            binding.clInfoFixturesContainer.visibility = View.GONE
        }
    }

    /**
     * A failed image load hides the view through gone(), so a broken URL leaves no empty logo slot
     * even when the URL passed the blank check.
     */
    private fun setTvLogo(tvLogoUrl: String) {
        binding.tvLogoImageView.visibility =
            if (tvLogoUrl.isNotBlank() && showTvLogo) View.VISIBLE else View.GONE
        binding.tvLogoImageView.loadImage(tvLogoUrl, onLoadFailed = {
            binding.tvLogoImageView.gone()
            false
        })
    }

    private fun setScores(fixture: Match, showScores: Boolean) {

        // If both scores are known but showScores is false, they are written yet hidden; if either
        // is empty, the texts are cleared and visibility stays as previously set.
        if (fixture.homeScore.isNotEmpty() && fixture.awayScore.isNotEmpty()) {
            binding.homeScoreTextView.visibility =
                if (showScores) View.VISIBLE else View.GONE
            binding.awayScoreTextView.visibility =
                if (!showScores) View.GONE else View.VISIBLE

            binding.homeScoreTextView.text = fixture.homeScore
            binding.awayScoreTextView.text = fixture.awayScore
        } else {
            //Clear score if it is unknown
            binding.homeScoreTextView.text = ""
            binding.awayScoreTextView.text = ""
        }
    }
}
