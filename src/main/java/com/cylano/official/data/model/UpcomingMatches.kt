/*
 * Pairs an ArsenalTeam with a list of Match values; neither field may be null.
 */
package com.cylano.official.data.model

data class UpcomingMatches(val team: ArsenalTeam, val matches: List<Match>)
