/*
 * Loads all matches and league tables once, into two nullable state flows, and combines them with
 * three user-chosen filters (team, competition, screen) to build the lists shown on the matches
 * screen. A null source means "not loaded yet", which drives isLoading. The matches, leagueTables
 * and competitionFilters flows each recompute whenever one of their inputs emits. matchesUiState
 * then chooses between content and an empty-state message for the active screen. The setters only
 * replace filter values, and the flows react to the change.
 */
package com.cylano.official.matches

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.data.model.CompetitionFilterData
import com.cylano.official.data.model.LeagueTeam
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchData
import com.cylano.official.data.model.MatchesScreenFilter
import com.cylano.official.data.model.MatchesUiState
import com.cylano.official.data.model.Team
import com.cylano.official.data.model.TeamUiData
import com.cylano.official.data.model.getArsenalTeam
import com.cylano.official.data.model.insertGoogleAd
import com.cylano.official.data.model.toTeam
import com.cylano.official.data.repository.LeagueTableRepository
import com.cylano.official.data.repository.MatchRepository
import com.cylano.official.util.extensions.isTablet
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class MatchesViewModel
@Inject
constructor(
    private val matchRepository: MatchRepository,
    private val leagueTableRepository: LeagueTableRepository,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    // Stays null until getAllMatches stores a list. A failed load stores an empty list instead, so
    // loading still ends.
    private val allMatches: MutableStateFlow<List<Match>?> = MutableStateFlow(null)
    private val allTeams: MutableStateFlow<List<Team>?> = MutableStateFlow(null)

    init {
        // getAllMatches returns as soon as it has launched its own coroutine, so the league tables
        // load alongside the matches rather than after them.
        viewModelScope.launch(Dispatchers.IO) {
            getAllMatches()
            getAllLeagueTables()
        }
    }

    // True until both sources have been set at least once. An empty list counts as loaded.
    val isLoading: Flow<Boolean> = combine(allMatches, allTeams) { matches, teams -> matches == null || teams == null }
    val allCompetitionsString: String by lazy { appContext.getString(R.string.all_competitions) }
    private val currentArsenalTeam = MutableStateFlow(ArsenalTeam.MEN)
    // Starts as the "all competitions" label, which the filters below treat as "no competition
    // restriction".
    private val currentCompetitionFilter: MutableStateFlow<String> = MutableStateFlow(allCompetitionsString)
    val currentScreenFilter: MutableStateFlow<MatchesScreenFilter> = MutableStateFlow(MatchesScreenFilter.FIXTURES)

    val matches: Flow<List<MatchData>> =
        combine(allMatches, currentArsenalTeam, currentCompetitionFilter, currentScreenFilter) {
            matches,
            arsenalTeam,
            filter,
            screen ->
            Timber.tag("~!").d(" matchesToDisplay -> arsenalTeam: $arsenalTeam filter: $filter screen: $screen")
            withContext(Dispatchers.IO) {
                matches
                    .orEmpty()
                    .filter { match ->
                        val matchesType = when (screen) {
                            // Fixtures are matches not yet at full time and results are those at
                            // full time. Any other screen keeps every match.
                            MatchesScreenFilter.FIXTURES -> !match.fullTime
                            MatchesScreenFilter.RESULTS -> match.fullTime
                            else -> true
                        }
                        val competitionName =
                            when {
                                // Both an empty filter and the "all competitions" label let every
                                // match through.
                                filter.isNotEmpty() && filter != allCompetitionsString ->
                                    match.competition == filter

                                else -> true
                            }

                        // A match is kept only if it passes the screen test, the competition test
                        // and the team test. For example, a finished women's match is dropped from
                        // FIXTURES or when MEN is selected.
                        matchesType && competitionName && match.gender == arsenalTeam
                    }.let {
                        when (arsenalTeam) {
                            // Results are shown in reverse of the source order. Academy lists skip
                            // insertGoogleAd. For other teams it runs after any reversal, so it
                            // works on the list in its displayed order.
                            ArsenalTeam.ACADEMY -> if (screen == MatchesScreenFilter.RESULTS) it.reversed() else it
                            else -> if (screen == MatchesScreenFilter.RESULTS) it.reversed().insertGoogleAd() else it.insertGoogleAd()
                        }
                    }
            }
        }

    val leagueTables: Flow<List<TeamUiData>> =
        combine(allTeams, currentArsenalTeam, currentCompetitionFilter) { teams, arsenalTeam, filter ->
            withContext(Dispatchers.IO) {
                val filteredTeams = teams
                    .orEmpty()
                    .filter { if (filter == allCompetitionsString) it.category == arsenalTeam else it.competition == filter && it.category == arsenalTeam }
                buildList {
                    filteredTeams.forEachIndexed { index, currentTeam ->
                        val previousTeam = filteredTeams.getOrNull(index - 1)

                        // For the first team previousTeam is null, so any non-null competition
                        // counts as a change and produces a header.
                        val competitionHasChangedFromPreviousTeam = currentTeam.competition != previousTeam?.competition
                        val rankStatusChangedFromPreviousTeam = currentTeam.rankStatus != previousTeam?.rankStatus

                        // A header row precedes the first team of each competition.
                        if (competitionHasChangedFromPreviousTeam) add(TeamUiData(team = null, competition = currentTeam.competition))
                        add(
                            TeamUiData(
                                team = currentTeam,
                                competition = null,
                                divider =
                                if (rankStatusChangedFromPreviousTeam && currentTeam.rankStatus != null) {
                                    currentTeam.rankStatus
                                } else {
                                    null
                                }
                            )
                        )
                    }
                }.toList().also { Timber.tag("~!").d("leagueTables: $it") }
            }
        }

    val competitionFilters: Flow<CompetitionFilterData> =
        combine(
            currentArsenalTeam,
            currentScreenFilter,
            currentCompetitionFilter,
            allMatches,
            allTeams
        ) { arsenalTeam, filter, competition, matches, teams ->
            withContext(Dispatchers.IO) {
                // For FIXTURES and RESULTS, competitions come from the matter's matches of that
                // kind for the selected team. For LEAGUE_TABLE they come from that team's league
                // tables.
                val competitionFilterData = if (filter != MatchesScreenFilter.LEAGUE_TABLE) {
                    matches.orEmpty().filter { match ->
                        when (filter) {
                            MatchesScreenFilter.FIXTURES -> !match.fullTime && match.gender == arsenalTeam
                            MatchesScreenFilter.RESULTS -> match.fullTime && match.gender == arsenalTeam
                            else -> false
                        }
                    }.map { it.competition }.distinct()
                } else {
                    teams.orEmpty().filter { it.category == arsenalTeam }
                        .map { it.competition }.distinct()
                }

                // The "all competitions" entry always comes first, so the list has at least one
                // option even with no data.
                val allCompetitions = buildList {
                    add(allCompetitionsString)
                    addAll(competitionFilterData)
                }

                // The selected competition is passed along as it is. It is not checked against the
                // list it is paired with.
                CompetitionFilterData(allCompetitions, competition)
            }
        }

    val matchesUiState: Flow<MatchesUiState> =
        combine(
            leagueTables,
            matches,
            currentScreenFilter
        ) { leagueTable, matches, screen ->
            val viewsToDisplay = if (screen == MatchesScreenFilter.LEAGUE_TABLE) {
                if (leagueTable.isEmpty()) { MatchesUiState.ViewsToDisplay.NO_CONTENT } else {
                    MatchesUiState.ViewsToDisplay.LEAGUE_TABLE
                }
            } else {
                if (matches.isEmpty()) { MatchesUiState.ViewsToDisplay.NO_CONTENT } else {
                    MatchesUiState.ViewsToDisplay.FIXTURES_OR_RESULTS
                }
            }

            // Only the titles and messages differ between screens. The view choice made above is
            // shared by all of them.
            when (screen) {
                MatchesScreenFilter.FIXTURES -> MatchesUiState(
                    viewsToDisplay,
                    R.string.no_fixtures_error_title,
                    R.string.no_fixtures_error_message
                )
                MatchesScreenFilter.RESULTS -> MatchesUiState(
                    viewsToDisplay,
                    R.string.no_results_error_title,
                    R.string.no_results_error_message
                )
                MatchesScreenFilter.LEAGUE_TABLE -> MatchesUiState(
                    viewsToDisplay,
                    R.string.no_leaguetable_error_title,
                    R.string.no_fixtures_error_message
                )
            }
        }

    fun getAllMatches() {
        viewModelScope.launch(Dispatchers.IO) {
            // blockingFirst waits on this IO thread for the first emission, and runCatching turns
            // any thrown error into a failure result.
            val fixtures = runCatching { matchRepository.getAllMatchesFromAPI().blockingFirst() }

            // A failure is logged and then treated as an empty list, so isLoading can still become
            // false after an error.
            fixtures.onFailure { Timber.e(it) }

            (fixtures.getOrNull() ?: emptyList()).also { Timber.tag("~!").d("MatchesViewModel fixtures: $it"); allMatches.value = it }
        }
    }

    // Suspends on the repository, converts the rows and publishes them to allTeams. It also
    // returns the same list so callers can use it directly. Errors from the repository are not
    // caught here.
    suspend fun getAllLeagueTables(): List<Team> {
        val leagueTableTeams = leagueTableRepository.getLeagueTableData()
        val isTablet = appContext.isTablet

        val teams = toTeams(isTablet, leagueTableTeams)
        allTeams.value = teams

        return teams
    }

    private suspend fun toTeams(isTablet: Boolean, leagueTeams: List<LeagueTeam>): List<Team> =
        withContext(Dispatchers.IO) {
            // Each league's points rows become teams tagged with that league's category and name,
            // and a missing name becomes an empty string. A league with null points adds nothing
            // after flatMap.
            leagueTeams.map {
                it.leagueTeamPoints?.map { points ->
                    points.toTeam(
                        isTablet,
                        getArsenalTeam(it.leagueTeamCategory),
                        it.leagueCompetitionName.orEmpty()
                    )
                }
            }
                .flatMap { it ?: emptyList() }
        }

    // Each setter replaces one filter value, which reruns every combined flow that reads it.
    fun setCurrentArsenalTeam(team: ArsenalTeam) { currentArsenalTeam.value = team }

    fun setCurrentCompetitionFilter(filter: String) { currentCompetitionFilter.value = filter }

    fun setCurrentScreenFilter(filter: MatchesScreenFilter) { currentScreenFilter.value = filter }

    // Reloads the tables, switches the shared team selection to category (which also changes the
    // other flows), and keeps only the teams of the first competition found for that category. For
    // example, with teams in leagues X, X, Y for that category, only the two X teams are kept. No
    // teams at all gives an empty list.
    suspend fun getLeagueTableForTeamAndCompetition(category: ArsenalTeam): List<TeamUiData> {
        val allLeagueTeams = withContext(Dispatchers.IO) { getAllLeagueTables() }
        setCurrentArsenalTeam(category)
        val teams = allLeagueTeams
            .takeIf { it.isNotEmpty() }
            ?.filter { it.category == category }
            ?.let { list -> list.filter { it.competition == list.first().competition } }
        return buildList {
            teams?.forEachIndexed { index, currentTeam ->
                val previousTeam = teams.getOrNull(index - 1)

                val competitionHasChangedFromPreviousTeam = currentTeam.competition != previousTeam?.competition
                val rankStatusChangedFromPreviousTeam = currentTeam.rankStatus != previousTeam?.rankStatus

                // Same header and divider rule as leagueTables. Because only one competition is
                // kept, a non-empty result has exactly one header, at the start.
                if (competitionHasChangedFromPreviousTeam) add(TeamUiData(team = null, competition = currentTeam.competition))
                add(
                    TeamUiData(
                        team = currentTeam,
                        competition = null,
                        divider =
                        if (rankStatusChangedFromPreviousTeam && currentTeam.rankStatus != null) {
                            currentTeam.rankStatus
                        } else {
                            null
                        }
                    )
                )
            }
        }.toList().also { Timber.tag("~!").d("leagueTables: $it") }
    }
}
