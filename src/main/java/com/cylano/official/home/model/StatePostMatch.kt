/*
 * Immutable HomeState variant for after a match, with fixture data and no media fields.
 */
package com.cylano.official.home.model

import com.cylano.official.data.model.Match
import com.cylano.official.data.model.UpcomingMatches

/**
 * No parameter has a default; only fixture and the countdown flag are non-null.
 */
data class StatePostMatch(
    val fixture: Match,
    val lastFixture: Match?,
    val nextFixture: Match?,
    val upcomingMatches: List<UpcomingMatches>?,
    val showCountDownTimer: Boolean
) : HomeState()
