/*
 * Shows one team's fixtures or results, or its league tables, with data supplied by a
 * MatchesViewModel and a NewsViewModel scoped to the hosting activity. After the view is created,
 * observers on the view model's flows fill the two adapters, label the filter buttons and choose
 * which of the list, the table or the empty-state layout is visible. The two drop-down menus write
 * filter choices back into the view model, which then emits new data to those same observers. Row
 * taps open the match centre, a ticket news article or the pay-per-view destination, and table
 * taps start a full-screen activity with the chosen rows encoded as JSON.
 */
package com.cylano.official.matches.team

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchesScreenFilter
import com.cylano.official.data.model.MatchesUiState
import com.cylano.official.databinding.FragmentMatchesTeamBinding
import com.cylano.official.global.openMatchCenter
import com.cylano.official.global.openNewsArticle
import com.cylano.official.match_center.MatchCenterActivity
import com.cylano.official.matches.LeagueTableFullScreenActivity
import com.cylano.official.matches.MatchesViewModel
import com.cylano.official.matches.team.adapters.LeagueTableAdapter
import com.cylano.official.matches.team.adapters.MatchesAdapter
import com.cylano.official.news.NewsViewModel
import com.cylano.official.util.safeRun
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.viewScope
import com.cylano.official.util.extensions.launchCoroutine
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.ui.showFilterMenu
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

@AndroidEntryPoint
class MatchesTeamFragment : Hilt_MatchesTeamFragment(R.layout.fragment_matches_team){

    private val binding: FragmentMatchesTeamBinding by viewBinding(FragmentMatchesTeamBinding::bind)
    /**
     * Read from the arguments that newInstance stores under the same key, falling back to MEN when
     * none were given; it is only used to build the tracking screen class for ticket articles.
     */
    val team: ArsenalTeam by lazy { arguments?.getParcelable<ArsenalTeam>("ARSENAL_TEAM_KEY")?: ArsenalTeam.MEN }

    /**
     * Scoped to the activity, so the filter state and data are shared with any other fragment of
     * that activity that asks for the same view model type.
     */
    internal val viewModel: MatchesViewModel by activityViewModels()
    private val newsViewModel: NewsViewModel by activityViewModels()

    /**
     * The three lambdas are passed in order as the match tap, ticket tap and live-match tap
     * handlers; lazy creation means the adapter is first built when setupUi assigns it.
     */
    private val matchesAdapter: MatchesAdapter by lazy { MatchesAdapter(
        { match ->
            openMatchCenter(requireContext(), match = match, tabToSelect = MatchCenterActivity.NEWS_AND_VIDEO_TAB)
        },
        { onTicketInfoClicked(it)},
        { _ ->
            // Navigation errors are reported with a toast instead of crashing
            safeRun({ toast(getString(R.string.error_navigating_to_live_match_try_later)) }) {
                findNavController().navigate(R.id.ppv_fragment)
            }
        }
    ) }
    /**
     * Each table click hands a competition name to showTableInFullScreen, which picks the rows to
     * show from it.
     */
    private val leagueTableAdapter: LeagueTableAdapter by lazy { LeagueTableAdapter(isFullScreen = false, onClickListener ={
        showTableInFullScreen(it)
    } ) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        setupDropDownMenus()

    }

    private fun setupUi() {
        with(binding){
            leagueTableRv.adapter = leagueTableAdapter
            matchesRv.adapter = matchesAdapter

            leftFilterButton.topTitle.text = getString(R.string.view_filter_button_left)
            rightFilterButton.topTitle.text = getString(R.string.view_filter_button_right)

            // Observing through viewLifecycleOwner stops updates once the view is destroyed; null
            // emissions are skipped, so the previously shown list stays.
            viewModel.matches.asLiveData().observe(viewLifecycleOwner){
                Timber.tag("~!").d("matches: $it")
                if (it != null) {
                    matchesAdapter.submitList(it)
                    // The jump to the top waits 100 ms, giving the newly submitted list time to be
                    // applied before scrolling.
                    delayOnMainThread(100L) {
                        matchesRv.scrollToPosition(0)
                    }
                }
            }
            viewModel.leagueTables.asLiveData().observe(viewLifecycleOwner){
                if (it != null) {
                    leagueTableAdapter.submitList(it)
                }
            }
            // The enum ordinal indexes the label array, so R.array.filter_matches must list its
            // labels in MatchesScreenFilter's declaration order; ordinal 1 shows the second label.
            viewModel.currentScreenFilter.asLiveData().observe(viewLifecycleOwner){ currentScreenFilter ->
                leftFilterButton.currentFilter.text = resources.getStringArray(R.array.filter_matches)[currentScreenFilter.ordinal]

            }
            // Each uiState value makes at most one of the three views visible; for example,
            // LEAGUE_TABLE shows leagueTableRv and hides the matches list and the empty-state
            // layout.
            viewModel.matchesUiState.asLiveData().observe(viewLifecycleOwner){uiState ->
                binding.matchesRv.visibility = if(uiState.viewsToDisplay ==  MatchesUiState.ViewsToDisplay.FIXTURES_OR_RESULTS) View.VISIBLE else View.GONE
                binding.leagueTableRv.visibility = if(uiState.viewsToDisplay ==  MatchesUiState.ViewsToDisplay.LEAGUE_TABLE) View.VISIBLE else View.GONE
                binding.noItemsLayout.root.visibility = if(uiState.viewsToDisplay == MatchesUiState.ViewsToDisplay.NO_CONTENT) View.VISIBLE else View.GONE

                // noContentTitle and noContentSubtitle are string resource IDs, and the texts are
                // updated even while the empty-state layout is hidden.
                binding.noItemsLayout.noItemsErrorTextTitle.text = getString(uiState.noContentTitle)
                binding.noItemsLayout.noItemsErrorTextSubtitle.text = getString(uiState.noContentSubtitle)
            }
        }
    }

    private fun setupDropDownMenus() {
        // The chosen position maps back to the enum through values()[pos], and the competition
        // filter is reset to the "all competitions" label so an earlier competition choice does
        // not carry over to the new screen.
        binding.leftFilterButton.root.setOnClickListener{
            showFilterMenu(
                context = requireContext(),
                lifecycleOwner = viewLifecycleOwner,
                labels = resources.getStringArray(R.array.filter_matches).toList(),
                anchorView = it,
                selectedItem = (viewModel.currentScreenFilter.value as MatchesScreenFilter).ordinal,
                typeFace = resources.getFont(R.font.chapman_text_bold),
                onClickListener = { pos, _ ->
                    viewModel.setCurrentScreenFilter(MatchesScreenFilter.values()[pos])
                    viewModel.setCurrentCompetitionFilter(getString(R.string.all_competitions))
                }
            )
        }
        // The right button's click listener is replaced on each emission, so the menu always uses
        // the latest competition list; indexOf yields -1 when the current filter is not in that
        // list.
        viewModel.competitionFilters.asLiveData().observe(viewLifecycleOwner) { competitionsFilterData ->
            competitionsFilterData?.let { competitionsFilter ->
                binding.rightFilterButton.currentFilter.text = competitionsFilter.currentFilter
                binding.rightFilterButton.root.setOnClickListener{
                    showFilterMenu(
                        context = requireContext(),
                        lifecycleOwner = viewLifecycleOwner,
                        labels = competitionsFilter.competitions,
                        anchorView = it,
                        selectedItem = competitionsFilter.competitions.indexOf(competitionsFilter.currentFilter),
                        typeFace = resources.getFont(R.font.chapman_text_bold),
                        onClickListener = { pos, _ ->
                            competitionsFilter.competitions.getOrNull(pos)?.let { competition ->
                                viewModel.setCurrentCompetitionFilter(competition)
                            }
                        }
                    )
                }
            }
        }
    }

    internal fun showTableInFullScreen(competitionToBeFiltered: String) {
        launchCoroutine {
            val context = context
            val intent = Intent(context, LeagueTableFullScreenActivity::class.java)
            // first() takes the current table snapshot once, and a row is kept if either its
            // team's competition or its own competition equals the clicked name.
            val tableToShow = viewModel.leagueTables.first().filter { teamInfo ->
                teamInfo.team?.competition == competitionToBeFiltered || teamInfo.competition == competitionToBeFiltered
            }
            Timber.tag("~!")
                .d("showTableInFullScreen: competition $competitionToBeFiltered tableToShown=$tableToShow")
            // The filtered rows travel to the full-screen activity as a single JSON string under
            // this key, not as parcelable objects.
            intent.putExtra(
                "TABLE_TO_SHOW_FULLSCREEN",
                Json.encodeToString(tableToShow.toMutableList())
            )
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Storing the team in the fragment arguments lets the framework restore it when the
         * fragment is recreated, which the lazy team property depends on.
         */
        fun newInstance(team: ArsenalTeam): MatchesTeamFragment =
            MatchesTeamFragment().apply {
                arguments = bundleOf("ARSENAL_TEAM_KEY" to team)
            }
    }

    /** The ticket button on the match was pressed. Opens the ticket news article for the match,
     * or shows an error toast if it can't be loaded.*/
    internal fun onTicketInfoClicked(match: Match) {
        // The lookup runs only once the view lifecycle is at least started; when viewScope is
        // null, nothing is launched and the tap has no effect.
        viewScope?.launchWhenStarted {
            val ticketNewsItem = newsViewModel.getNewsArticleCoroutine(match.ticketNewsId)
            if (ticketNewsItem != null) {
                openNewsArticle(
                    requireContext(),
                    newsArticle = ticketNewsItem,
                    match = match,
                    screenNameForTracking = "matches_fragment",
                    screenClassForTracking = "Matches - $team",
                )
            } else {
                toast(getString(R.string.error_loading_ticket_info))
            }
        }
    }
}
