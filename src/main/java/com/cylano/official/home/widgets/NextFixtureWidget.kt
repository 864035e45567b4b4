/*
 * Shows the home-screen card for the preferred team's next match. Once attached, it collects the
 * view model's match list, picks a fixture with getNextFixtureFor and GlobalState.teamPreference,
 * and fills in the text, badges, TV logo, ticket link and live-watch button. onCreateView must run
 * before onAttached, because the binding and the club-name string are lateinit and are only set
 * there. Each rebind cancels the previous PPV-mode collector, so only one collector drives the
 * live button.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.cylano.official.R
import com.cylano.official.data.model.MatchLocation
import com.cylano.official.data.model.getNextFixtureFor
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.ModuleHomeNextFixtureBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.global.openNewsArticle
import com.cylano.official.home.HomeViewModel
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.MatchCenterClick
import com.cylano.official.news.NewsViewModel
import com.cylano.official.util.extensions.getFlow
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.visible
import com.cylano.official.util.safeRun
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NextFixtureWidget(
    private val interaction: (HomeModuleInteraction) -> Unit,
    private val homeViewModel: HomeViewModel,
    private val newsViewModel: NewsViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val navController: NavController,
) : Widget() {
    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ModuleHomeNextFixtureBinding
    private lateinit var arsenalString: String
    /**
     * Collector started by the latest bind, kept so the next bind can cancel it.
     */
    private var ppvModeJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = ModuleHomeNextFixtureBinding.inflate(inflater, parent, false)
        return binding.root.also {
            view = it
            arsenalString = binding.root.resources.getString(R.string.arsenal)
        }
    }

    override fun onAttached() {
        lifecycleOwner.getFlow(homeViewModel.allMatches) {
            // A null list is treated as empty before a fixture is selected.
            val fixtures = it.orEmpty()
            bindDataToItemView(fixtures.getNextFixtureFor(GlobalState.teamPreference), interaction)
        }
    }

    private fun bindDataToItemView(fixture: Match, interaction: (HomeModuleInteraction) -> Unit) {
        updateCommentState(fixture.comment)

        // Any location other than HOME puts the club on the away side; for an AWAY match the home
        // label gets oppositionTeamName and the away label gets arsenalString.
        val arsenalIsHome = fixture.location == MatchLocation.HOME
        bindTeamLogos(arsenalIsHome, fixture.oppositionTeamLogoUrl)

        binding.moduleFixtureTextDate.text = fixture.formattedDate
        binding.moduleFixtureTextLocation.text = fixture.venue
        // The safe call skips the update when this layout variant has no stadium view.
        binding.moduleFixtureTextStadium?.text = fixture.competition

        binding.moduleNextFixtureTextTeamHome.text =
            if (arsenalIsHome) arsenalString else fixture.oppositionTeamName
        binding.moduleNextFixtureTextTeamAway.text =
            if (arsenalIsHome) fixture.oppositionTeamName else arsenalString
        // The listener captures this fixture, and binding a new fixture replaces it.
        binding.moduleFixtureCardView.setOnClickListener { interaction(MatchCenterClick(fixture)) }

        // Ticket info is shown only for fixtures that have a ticketNewsId.
        binding.ticketInfo?.isVisible = fixture.ticketNewsId.isNotEmpty()
        binding.ticketInfo?.setOnClickListener { onTicketInfoClicked(fixture) }

        setTvLogo(fixture.tvLogoUrl)
        // Without this cancel, earlier collectors would keep setting the button from an older
        // fixture's isLiveMatch.
        ppvModeJob?.cancel()
        ppvModeJob = GlobalState.isInPpvMode.onEach {
            // The button is visible only when PPV mode is on and this fixture is live.
            binding.watchLiveButton.isVisible = it && fixture.isLiveMatch
        }.launchIn(lifecycleOwner.lifecycleScope)
        binding.watchLiveButton.setOnClickListener {
            safeRun(
                { binding.root.context.toast(R.string.error_navigating_to_live_match_try_later) },
                { navController.navigate(R.id.ppv_fragment) }
            )
        }
    }

    /**
     * A comment made only of whitespace still counts as non-empty and shows the group.
     */
    private fun updateCommentState(comment: String) {
        if (comment.isNotEmpty()) {
            binding.moduleFixtureTextComment.text = comment
            binding.moduleFixtureCommentLayoutGroup.visible()
        } else binding.moduleFixtureCommentLayoutGroup.gone()
    }

    /**
     * The club's badge always comes from a local drawable, and the opponent's is loaded from its
     * URL.
     */
    private fun bindTeamLogos(arsenalIsHome: Boolean, oppositionTeamLogoUrl: String) {
        if (arsenalIsHome) {
            binding.moduleNextFixtureImageBadgeHome.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.arsenal_badge
                )
            )
            binding.moduleNextFixtureImageBadgeAway.loadImage(oppositionTeamLogoUrl)
        } else {
            binding.moduleNextFixtureImageBadgeHome.loadImage(oppositionTeamLogoUrl)
            binding.moduleNextFixtureImageBadgeAway.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.arsenal_badge
                )
            )

        }
    }

    private fun setTvLogo(tvLogoUrl: String) {
        // Visibility is set from a blank check first; the lambda hides the view when loadImage
        // calls it and returns false to loadImage.
        binding.tvLogoImageView.isVisible = tvLogoUrl.isNotBlank()
        binding.tvLogoImageView.loadImage(tvLogoUrl, {
            binding.tvLogoImageView.gone()
            false
        })
    }

    private fun onTicketInfoClicked(fixture: Match) {
        // The fetch waits until the lifecycle is at least STARTED, and nothing opens when it
        // returns null.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            newsViewModel.getNewsArticleCoroutine(fixture.ticketNewsId)?.let {
                val context = binding.root.context ?: return@let
                openNewsArticle(context, it, fixture, "Homepage", "home_fragment")
            }
        }
    }
}
