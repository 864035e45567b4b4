/*
 * Immutable HomeState variant holding the current match, its media fields and the neighbouring
 * fixtures.
 */
package com.cylano.official.home.model

import com.cylano.official.data.model.Match
import com.cylano.official.data.model.UpcomingMatches

/**
 * lastFixture, nextFixture, upcomingMatches and showCountDownTimer have no defaults and must be
 * passed; of these, only the flag rejects null.
 */
data class StateLiveMatch(
    val currentMatch: Match = Match(),
    val audioUrl: String = "",
    val eventType: String = "",
    val videoId: String = "",
    val embedCode: String = "",
    val imageUrl: String = "",
    val lastFixture: Match?,
    val nextFixture: Match?,
    val upcomingMatches: List<UpcomingMatches>?,
    val showCountDownTimer: Boolean
) : HomeState()
