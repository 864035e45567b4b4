package com.cylano.official.home.model

import com.cylano.official.data.model.Match
import com.cylano.official.data.model.UpcomingMatches

/**
 * Before kick-off of the current match: fixture is that match; the countdown shows when a next
 * match exists.
 */
data class StatePreMatch(
    val fixture: Match,
    val lastFixture: Match?,
    val nextFixture: Match?,
    val upcomingMatches: List<UpcomingMatches>?,
    val showCountDownTimer: Boolean
) : HomeState()
