/*
 * Builds each side's goal list for a live match: a side is credited with its own players' regular
 * goals plus the other side's own goals, merged and ordered by minute. Both public functions call
 * the private getGoals twice, and a missing team, squad or player list adds no goals.
 */
package com.cylano.official.util.extensions

import com.cylano.official.data.model.Goal
import com.cylano.official.data.model.MatchLive
import com.cylano.official.data.model.MatchPlayer

/**
 * Returns a list of [Goal] for Arsenal,
 * sorted ascending by minute of scoring.
 */
fun MatchLive.getArsenalGoals(): List<Goal> {
    val arsenalOnThePitchPlayers = liveTeams?.arsenal?.onThePitch?.players ?: emptyList()
    val arsenalSubPlayers = liveTeams?.arsenal?.subs?.players ?: emptyList()
    val arsenalGoals = getGoals(arsenalOnThePitchPlayers, arsenalSubPlayers, false)
    val oppositionOnThePitchPlayers = liveTeams?.opposition?.onThePitch?.players ?: emptyList()
    val oppositionSubPlayers = liveTeams?.opposition?.subs?.players ?: emptyList()
    val oppositionOwnGoals = getGoals(oppositionOnThePitchPlayers, oppositionSubPlayers, true)
    // sortedBy is stable, so goals in the same minute keep the order of the sum: the side's own
    // goals come first, then own goals by the opponents.
    val allGoals = (arsenalGoals + oppositionOwnGoals).sortedBy { it.minutes.toInt() }
    return allGoals.toList()
}

/**
 * Returns a list of [Goal] for the opposition,
 * sorted ascending by minute of scoring.
 */
fun MatchLive.getOppositionGoals(): List<Goal> {
    val oppositionOnThePitchPlayers = liveTeams?.opposition?.onThePitch?.players ?: emptyList()
    val oppositionSubPlayers = liveTeams?.opposition?.subs?.players ?: emptyList()
    val oppositionGoals = getGoals(oppositionOnThePitchPlayers, oppositionSubPlayers, false)
    val arsenalOnThePitchPlayers = liveTeams?.arsenal?.onThePitch?.players ?: emptyList()
    val arsenalSubPlayers = liveTeams?.arsenal?.subs?.players ?: emptyList()
    val arsenalOwnGoals = getGoals(arsenalOnThePitchPlayers, arsenalSubPlayers, true)
    val allGoals = (oppositionGoals + arsenalOwnGoals).sortedBy { it.minutes.toInt() }
    return allGoals.toList()
}

/**
 * Returns a lazy sequence that scans starters before substitutes and only runs when the caller
 * sorts it.
 */
private fun getGoals(onPitchPlayers: List<MatchPlayer>, subsPlayers: List<MatchPlayer>, ownGoals: Boolean): Sequence<Goal> {
    return (onPitchPlayers.asSequence() + subsPlayers)
        .filter { it.goalsScored.goals.isNotEmpty() }
        .flatMap { matchPlayer ->
            matchPlayer.goalsScored.goals.asSequence()
                .filter {
                    // Keeps a goal only when its own-goal flag matches the requested kind; for
                    // example, ownGoals = true drops every regular goal.
                    ownGoals && it.isOwnGoal
                    || !ownGoals && !it.isOwnGoal
                }
                .map {
                    Goal(matchPlayer.name, ownGoals, it.minutes)
                }
        }
}
