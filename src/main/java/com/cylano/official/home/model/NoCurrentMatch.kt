/*
 * A home state holding last and next fixtures and an upcoming matches list, each of which may be
 * null, plus a non-null flag for showing the countdown timer.
 */
package com.cylano.official.home.model

import com.cylano.official.data.model.Match
import com.cylano.official.data.model.UpcomingMatches

data class NoCurrentMatch(
    val lastFixture: Match?,
    val nextFixture: Match?,
    val upcomingMatches: List<UpcomingMatches>?,
    val showCountDownTimer: Boolean
) : HomeState()
