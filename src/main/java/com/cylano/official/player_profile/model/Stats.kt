/*
 * Turns API competition entries into a PlayerStatistics, naming each entry through the league map
 * and summing appearances and goals while mapping.
 */
package com.cylano.official.player_profile.model

import com.cylano.official.data.model.ApiCompetitionStats

/**
 * Any row whose league name is exactly "Total" gets the summary headers in the adapter.
 */
fun isTotal(leagueName: String) = leagueName == total

const val total = "Total"

fun buildStatisticsModel(
    competitionMap: Map<String, League>,
    competitions: List<ApiCompetitionStats>
): PlayerStatistics {
    var totalApps = 0
    var totalGoals = 0
    val stats = competitions.map {
        totalApps += it.appearances.toInt()
        totalGoals += it.goals.toInt()
        // Ids missing from the map give an empty name and year. Entries with 10 and 5 appearances
        // sum to 15.
        CompetitionStats(
            leagueName = competitionMap[it.competitionId]?.leagueName.orEmpty(),
            year = competitionMap[it.competitionId]?.leagueYear.orEmpty(),
            appearances = it.appearances.toInt(),
            goals = it.goals.toInt(),
        )
    }.toList()
    return PlayerStatistics(stats, totalApps, totalGoals)
}
