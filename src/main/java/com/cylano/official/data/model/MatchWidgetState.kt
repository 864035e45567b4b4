/*
 * Models what a match widget can show as a closed set of states: a match in progress with scores,
 * minute and card counts for each team, a countdown to an upcoming match, or no match.
 */
package com.cylano.official.data.model

sealed class MatchWidgetState {
    data class LiveMatch(
        val matchId: String,
        val homeTeamName: String,
        val homeTeamBadgeUrl: String,
        val awayTeamName: String,
        val awayTeamBadgeUrl: String,
        val homeScore: String,
        val awayScore: String,
        val minute: String,
        val homeYellowCards: Int,
        val homeSecondYellowCards: Int,
        val homeRedCards: Int,
        val awayYellowCards: Int,
        val awaySecondYellowCards: Int,
        val awayRedCards: Int
    ) : MatchWidgetState()

    /**
     * Holds the time remaining already split into whole days, hours and minutes.
     */
    data class CountDown(
        val matchId: String,
        val homeTeamName: String,
        val homeTeamBadgeUrl: String,
        val awayTeamName: String,
        val awayTeamBadgeUrl: String,
        val days: Long,
        val hours: Long,
        val minutes: Long
    ) : MatchWidgetState()

    object NoMatch : MatchWidgetState()
}
