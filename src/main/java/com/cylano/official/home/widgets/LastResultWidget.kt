/*
 * Shows the team's most recent finished match on the home screen. It reads it from the view
 * model's match list each time that list is delivered. On phones it fills a single result card
 * with date, kick-off time, venue, competition, team names, badges, scores and a TV logo. On
 * tablets it fills a recycler view with every result for the preferred team. onCreateView must run
 * before onAttached, because onAttached and every helper go through the lateinit binding.
 */
package com.cylano.official.home.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.getLastResultFor
import com.cylano.official.data.model.getResultsFor
import com.cylano.official.databinding.ModuleHomeLastResultBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.home.HomeViewModel
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.MatchCenterClick
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.getFlow
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.isTablet
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.setScoreTextColor

/**
 * The interaction callback receives a MatchCenterClick for the tapped match, both from the phone
 * card and from the tablet list.
 */
class LastResultWidget(
    private val interaction: (interaction: HomeModuleInteraction) -> Unit,
    private val homeViewModel: HomeViewModel,
    private val lifecycleOwner: LifecycleOwner
) : Widget() {
    /**
     * Many views are reached with ?. because view binding makes a view nullable when some layout
     * variants lack it, so a missing view is skipped instead of crashing.
     */
    lateinit var binding: ModuleHomeLastResultBinding
    private var colourBlue = 0
    private var colourSilver = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = ModuleHomeLastResultBinding.inflate(inflater, container, false)
        with(binding.root) {
            colourBlue = getColour(R.color.primaryBlue)
            colourSilver = getColour(R.color.silver)
        }
        // The root is stored in the Widget's view property as well as returned, so both hold the
        // same inflated layout.
        return binding.root.apply { this@LastResultWidget.view = this }
    }

    /**
     * A null match list is treated as empty. The last result is chosen from
     * GlobalState.teamPreference. An empty competition string means no result was found.
     */
    override fun onAttached() {
        lifecycleOwner.getFlow(
            flow = homeViewModel.allMatches
        ) { fixtures ->

            val result = (fixtures ?: emptyList()).getLastResultFor(GlobalState.teamPreference)
            // Visibility follows the fixtures list and, on phones, the last result. A list with no
            // finished match for the team hides the phone card.
            binding.root.isVisible = !fixtures.isNullOrEmpty() &&
                (binding.root.context.isTablet || result.competition.isNotEmpty())
            // Phones show a single result card, tablets show the list of results
            if (result.competition.isNotEmpty() && !binding.root.context.isTablet) {
                bindDataToItemView(
                    binding.root.context,
                    result,
                    interaction
                )
            } else if (binding.root.context.isTablet) {
                // This branch runs on every tablet update, even when the list is empty, so an
                // empty list is submitted while the root is hidden.
                val fixturesList = (fixtures ?: emptyList()).getResultsFor(
                    GlobalState.teamPreference
                )
                bindDataToRecyclerView(fixturesList)
            }
        }
    }

    private fun bindDataToRecyclerView(fixtures: List<Match>) {
        // A new adapter is built and attached on every update, so the click lambda and the list
        // always come from the latest data.
        val adapter = ResultsAdapter { match ->
            interaction(MatchCenterClick(match))
        }
        binding.moduleResultsRecyclerView?.adapter = adapter
        adapter.submitList(fixtures)
    }

    /**
     * Fills the phone card; each setter below writes to separate views, so their order does not
     * matter.
     */
    private fun bindDataToItemView(
        context: Context,
        lastResult: Match,
        lastResultClick: (interaction: HomeModuleInteraction) -> Unit
    ) {
        with(lastResult) {
            // formattedDate is split at its first dash: for "X-Y" the date shows X and the
            // kick-off string gets Y. With no dash, both substringBefore and substringAfter return
            // the whole text.
            binding.lsModuleFixtureTextDate?.text = formattedDate.substringBefore("-")
            binding.timeTextView?.text =
                context.getString(R.string.kick_off_time, formattedDate.substringAfter("-"))
            binding.lsModuleVenueTextView?.text = venue
            binding.lsModuleFixtureTextCompetition?.text = competition
            // Home and away slots swap on isArsenalHome: the hard-coded club name goes in the home
            // slot when it is true and the opposition's name otherwise.
            binding.lsModuleHomeTeamTextView?.text =
                if (isArsenalHome) "Arsenal" else oppositionTeamName
            binding.lsModuleAwayTeamTextView?.text =
                if (isArsenalHome) oppositionTeamName else "Arsenal"
            setBadges(lastResult)
            setScores(lastResult)
            setListener(lastResult, lastResultClick)
            setTvLogo(tvLogoUrl)
        }
    }

    private fun setTvLogo(tvLogoUrl: String) {
        // A blank URL hides the logo up front; the lambda given to loadImage hides it again and
        // returns false.
        binding.tvLogoImageView?.isVisible = tvLogoUrl.isNotBlank()
        binding.tvLogoImageView?.loadImage(tvLogoUrl, {
            binding.tvLogoImageView?.gone()
            false
        })
    }

    private fun setBadges(lastResult: Match) {
        with(lastResult) {
            // The bundled club badge drawable fills whichever side the club plays on, and the
            // opposition's remote logo URL fills the other.
            if (isArsenalHome) {
                binding.lsModuleHomeTeamBadgeImageView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.arsenal_badge
                    )
                )
                binding.lsModuleAwayTeamBadgeImageView?.loadImage(oppositionTeamLogoUrl)
            } else {
                binding.lsModuleHomeTeamBadgeImageView?.loadImage(oppositionTeamLogoUrl)
                binding.lsModuleAwayTeamBadgeImageView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.arsenal_badge
                    )
                )
            }
        }
    }

    private fun setScores(fixture: Match) {
        with(fixture) {
            // Scores are written only when both are present; if either is empty, the score views
            // keep whatever text and colour they already had.
            if (homeScore.isNotEmpty() && awayScore.isNotEmpty()) {
                binding.lsModuleHomeScoreTextView?.setScoreTextColor(
                    true,
                    isArsenalHome,
                    R.color.black
                )
                binding.lsModuleHomeScoreTextView?.text = homeScore
                binding.lsModuleAwayScoreTextView?.text = awayScore
                binding.lsModuleAwayScoreTextView?.setScoreTextColor(
                    false,
                    isArsenalHome,
                    R.color.black
                )
            }
        }
    }

    private fun setListener(
        lastResult: Match,
        lastResultClick: (interaction: HomeModuleInteraction) -> Unit
    ) {
        // Each bind replaces the card's listener, so a tap always reports the match bound last.
        binding.lsModuleFixtureCardView?.setOnClickListener {
            lastResultClick(MatchCenterClick(lastResult))
        }
    }
}
