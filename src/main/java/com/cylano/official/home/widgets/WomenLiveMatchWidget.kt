/*
 * Shows a home-screen card for the match held in the module's live-match state and keeps its score
 * current. onCreateView inflates the layout and stores the binding, which onAttached reads, so it
 * must run first. onAttached fills team names and badges, puts the R.string.arsenal side on the
 * left for home or neutral venues, uses the kick-off time to decide whether the score area shows,
 * wires the match-centre button and starts polling. The polling coroutine runs in the lifecycle
 * owner's scope, asks the view model for scores every 30 seconds and writes any change into the
 * score views, remembering the last drawn scores in two fields.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchLocation
import com.cylano.official.databinding.LayoutHomeModuleWomenLiveBinding
import com.cylano.official.home.LiveMatchViewModel
import com.cylano.official.home.WomenLiveMatchModule
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.MatchCenterClick
import com.cylano.official.home.model.StateLiveMatch
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.setScoreTextColor
import com.cylano.official.util.extensions.visible
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WomenLiveMatchWidget(
    private val interaction: (HomeModuleInteraction) -> Unit,
    private val module: WomenLiveMatchModule,
    private val liveMatchViewModel: LiveMatchViewModel,
    private val lifecycleOwner: LifecycleOwner
) : Widget() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutHomeModuleWomenLiveBinding

    /**
     * Last scores written to the views; both start empty, so the first fetched pair that differs
     * from them is drawn.
     */
    private var homeScore: String = ""
    private var awayScore: String = ""

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToParent is true, so the root is already added to parent when returned.
        val binding = LayoutHomeModuleWomenLiveBinding.inflate(inflater, parent, true)
        this.binding = binding

        return binding.root.also { view = it }
    }

    override fun onAttached() {
        super.onAttached()

        val arsenal = binding.root.context.getString(R.string.arsenal)

        with(binding) {
            moduleLiveDividerB.gone()
            moduleLiveButtonMatchCenter.visible()

            moduleLiveButtonMatchCenter.setOnClickListener {
                // homeState is read and cast at click time, so the click carries the match the
                // module holds then; a state that is not StateLiveMatch makes the cast throw.
                interaction.invoke(MatchCenterClick((module.homeState as StateLiveMatch).currentMatch))
            }

            val location = (module.homeState as StateLiveMatch).currentMatch.location
            // NEUTRAL counts as home, so at a neutral venue the R.string.arsenal side takes the
            // home slot.
            val isArsenalHome = location == MatchLocation.HOME || location == MatchLocation.NEUTRAL

            moduleLiveFixtureLayout.root.visible()

            val currentMatch = (module.homeState as StateLiveMatch).currentMatch

            // The score is only shown from two hours before kick-off onwards
            val time = ZonedDateTime.ofInstant(currentMatch.date.toInstant(), ZoneId.systemDefault())
            // Duration.toHours truncates toward zero, so kick-off 1h59m ahead gives 1 (live), 2h
            // ahead gives 2 (not live), and any time after kick-off gives 0 or less (live).
            val hoursToKickOff = Duration.between(ZonedDateTime.now(), time).toHours()
            // Example: kick-off 15:00, now 13:30 gives 1, so scores show and the divider reads
            // "-"; now 12:59 gives 2, so scores hide and it reads "V".
            val isLive = hoursToKickOff < 2

            with(moduleLiveFixtureLayout) {
                moduleLiveTextTeamHome.text = if (isArsenalHome) arsenal else currentMatch.oppositionTeamName
                moduleLiveTextTeamAway.text = if (isArsenalHome) currentMatch.oppositionTeamName else arsenal

                // Colour follows the match's isArsenalHome field rather than the location check
                // above; true marks the home score view.
                moduleLiveHomeScore.setScoreTextColor(true, currentMatch.isArsenalHome, R.color.white)
                moduleLiveHomeScore.isVisible = isLive

                moduleLiveAwayScore.isVisible = isLive

                moduleLiveDividerVs.text = if (isLive) {
                    "-"
                } else {
                    "V"
                }
                moduleLiveDividerVs.setTextColor(binding.root.getColour(if (isLive) R.color.dividerGrey else android.R.color.white))

                moduleLiveAwayScore.setScoreTextColor(false, currentMatch.isArsenalHome, R.color.white)

                if (isArsenalHome) {
                    moduleLiveImageBadgeHome.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.arsenal_badge))
                    moduleLiveImageBadgeAway.loadImage(currentMatch.oppositionTeamLogoUrl)
                } else {
                    moduleLiveImageBadgeHome.loadImage(currentMatch.oppositionTeamLogoUrl)
                    moduleLiveImageBadgeAway.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.arsenal_badge
                        )
                    )
                }
            }
            // Polling starts only after the card is filled, and captures this match, so later
            // state changes do not redirect it.
            startPollingForData(currentMatch)
        }
    }

    // Refreshes the live score every 30 seconds while the lifecycle scope is active
    private fun startPollingForData(fixture: Match) {
        lifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // Waits in 30-second steps while the id is empty, ending the coroutine if the
                // scope is cancelled meanwhile.
                while (fixture.id.isEmpty()) {
                    delay(30000)
                    if (!isActive) return@launch
                }

                // Suspends inside the loop, so a slow fetch pushes the next poll later than 30
                // seconds.
                val data = liveMatchViewModel.getMatchData(fixture.id)
                // A null result or identical scores leave the views untouched; the loop still
                // sleeps and tries again.
                if (data != null && (homeScore != data.homeScore || awayScore != data.awayScore)) {
                    homeScore = data.homeScore
                    awayScore = data.awayScore

                    binding.moduleLiveFixtureLayout.apply {
                        moduleLiveHomeScore.text = homeScore
                        // Colour is reapplied on each change, here with only the side flag and the
                        // match's isArsenalHome value.
                        moduleLiveHomeScore.setScoreTextColor(
                            true,
                            fixture.isArsenalHome
                        )
                        moduleLiveAwayScore.setScoreTextColor(false, fixture.isArsenalHome)
                        moduleLiveAwayScore.text = awayScore
                    }
                }
                delay(30000)
            }
        }
    }
}
