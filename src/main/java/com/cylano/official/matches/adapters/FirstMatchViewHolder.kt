/*
 * Fills one match card from a Match. Team names and badges are placed according to which side is
 * at home. The match date decides whether the disclaimer and ticket link appear. Scores show only
 * when both are present and the caller allows it. bind sets the text fields first, then calls
 * setScores and setTvLogo. showTvLogo is fixed for each holder, while showScores is passed on
 * every bind. The root click callback captures the bound match and is reassigned on each bind.
 */
package com.cylano.official.matches.adapters

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.ItemFirstMatchBinding
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.inFuture
import com.cylano.official.util.extensions.loadImage

class FirstMatchViewHolder constructor(
    private val binding: ItemFirstMatchBinding,
    private val showTvLogo: Boolean
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(
      match: Match,
      showScores: Boolean,
      matchClickListener: (Match) -> Unit,
      ticketInfoClickListener: (Match) -> Unit
  ) {
    with(binding) {
      // score divider, or "V" when scores are hidden
      scoreDividerView.text = if (showScores) "-" else "V"

      dateTextView.text = match.formattedDate

      venueTextView.text = match.venue

      fixtureDisclaimer.visibility = if (match.date.inFuture()) View.VISIBLE else View.GONE

      competitionTextView?.text = match.competition

      // When the club is at home, its fixed name goes on the home side and the opponent on the
      // away side; otherwise the order flips, and the badges below follow the same rule.
      homeTeamTextView.text = if (match.isArsenalHome) "Arsenal" else match.oppositionTeamName
      awayTeamTextView.text = if (match.isArsenalHome) match.oppositionTeamName else "Arsenal"

      //set the team badges
      if (match.isArsenalHome) {
        // The club's badge comes from a local drawable, while the opponent's badge is loaded from
        // its URL.
        homeTeamBadgeImageView.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context, R.drawable.arsenal_badge
            )
        )
        awayTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
      } else {
        homeTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
        awayTeamBadgeImageView.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context, R.drawable.arsenal_badge
            )
        )
      }
      setScores(match, showScores)

      setTvLogo(match.tvLogoUrl)

      //set on click listener for main match view
      root.setOnClickListener {
        matchClickListener(match)
      }

      //set on click listener for ticket info, only for upcoming matches with ticket news
      var isTicketAvailable = match.ticketNewsId.isNotEmpty() && match.date.inFuture()
      ticketInfo?.visibility = if (isTicketAvailable) View.VISIBLE else View.INVISIBLE
      if (isTicketAvailable) {
        ticketInfo?.setOnClickListener { ticketInfoClickListener(match) }
      }
    }
  }

  private fun setTvLogo(tvLogoUrl: String) {
    // The logo is visible only when the URL is non-blank and this holder allows logos; if the load
    // fails, the view is hidden afterwards.
    binding.tvLogoImageView.isVisible = tvLogoUrl.isNotBlank() && showTvLogo
    binding.tvLogoImageView.loadImage(
        url = tvLogoUrl,
        onLoadFailed = {
          binding.tvLogoImageView.gone()
          false
        }
    )
  }

  private fun setScores(fixture: Match, showScores: Boolean) {
    with(binding) {
      //This displays the scores on this view with an option to hide if needed
      //If we have both scores we assume we need to show them
      val homeScore = fixture.homeScore
      val awayScore = fixture.awayScore
      // Example: homeScore "2" with awayScore "" counts as no result, so both texts are cleared;
      // their visibility is left as it was.
      if (homeScore.isNotEmpty() && awayScore.isNotEmpty()) {
        // With both scores present, a false showScores still hides the views but keeps their text
        // set.
        homeScoreTextView.isVisible = showScores
        awayScoreTextView.isVisible = showScores
        homeScoreTextView.text = fixture.homeScore
        awayScoreTextView.text = fixture.awayScore
      } else {
        //clear the scores
        homeScoreTextView.text = ""
        awayScoreTextView.text = ""
      }
    }
  }

}
