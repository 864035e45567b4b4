/*
 * Picks matches from a fixture list for a team preference, and maps raw API codes and strings to
 * location and team values. Each selector turns the preference into a team through getTeam and
 * then filters by date and the fullTime flag. The selectors that return one match give an empty
 * Match() instead of null, except the countdown one.
 */
package com.cylano.official.data.model

import com.cylano.official.util.extensions.inPast
import java.util.Date

/**
 * Sorting newest first makes find return the most recent past men's match; unlike
 * getLastResultFor, it does not check fullTime.
 */
fun List<Match>.getLastResultForMen(): Match = sortedByDescending { it.date }.find {
    it.gender == ArsenalTeam.MEN && it.date.inPast()
} ?: Match()

fun List<Match>.getLastResultFor(team: ArsenalUser.TeamPreference?): Match =
    sortedByDescending { it.date }.find {
        it.gender == team.getTeam()
                && it.date.inPast()
                && it.fullTime
    } ?: Match()

fun List<Match>.getResultsFor(team: ArsenalUser.TeamPreference?): List<Match> =
    sortedByDescending { it.date }.filter {
        it.gender == team.getTeam()
                && it.date.inPast()
                && it.fullTime
    }

/**
 * There is no sort and no date check, so this returns the first unfinished match in the list's own
 * order.
 */
fun List<Match>.getNextFixtureFor(team: ArsenalUser.TeamPreference?): Match = find {
    !it.fullTime && it.gender == team.getTeam()
} ?: Match()

fun getMatchLocation(home: String): MatchLocation {
    // Matching ignores case, and any other code falls back to NEUTRAL.
    return when (home.uppercase()) {
        "Y" -> MatchLocation.HOME
        "X" -> MatchLocation.NEUTRAL
        "N" -> MatchLocation.AWAY
        else -> MatchLocation.NEUTRAL
    }
}

fun ArsenalUser.TeamPreference?.getTeam(): ArsenalTeam = when (this) {
    // A null or ALL preference is treated as the men's team.
    null, ArsenalUser.TeamPreference.ALL, ArsenalUser.TeamPreference.MEN -> ArsenalTeam.MEN
    ArsenalUser.TeamPreference.WOMEN -> ArsenalTeam.WOMEN
    ArsenalUser.TeamPreference.ACADEMY -> ArsenalTeam.ACADEMY
}

fun getArsenalTeam(team: String?): ArsenalTeam = when (team?.lowercase()) {
    "men" -> ArsenalTeam.MEN
    "women" -> ArsenalTeam.WOMEN
    "academy" -> ArsenalTeam.ACADEMY
    else -> ArsenalTeam.MEN
}

fun buildLastPlayedFromInjury(apiMatch: ApiMatch): String {
    return when (getMatchLocation(apiMatch.home)) {
        // The home side is written first, so the scores stay in home-then-away order; a NEUTRAL
        // match also puts the opponent first.
        MatchLocation.HOME -> "Arsenal ${apiMatch.homeScore} - ${apiMatch.awayScore} ${apiMatch.opponentName}"
        else -> "${apiMatch.opponentName} ${apiMatch.homeScore} - ${apiMatch.awayScore} Arsenal"
    }
}

fun List<Match>.getNextMatchForCountDownTimer(team: ArsenalUser.TeamPreference?): Match? {
    val currentDate = Date()
    return find { it.date.after(currentDate) && it.gender == team.getTeam() }
}

// The ad is placed after the first item, and only when there are at least three items.
fun <T> List<T>.insertGoogleAd(): List<MatchData> {
    // Every element is cast to MatchData, so a list holding any other type throws
    // ClassCastException.
    val data = map { it as MatchData }.toMutableList()
    return if (data.size < 3) data
    else {
        // For example, [a, b, c] becomes [a, GoogleAd, b, c].
        data.add(1, GoogleAd)
        data.toList()
    }
}
