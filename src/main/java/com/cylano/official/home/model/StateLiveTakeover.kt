/*
 * Immutable HomeState variant with audio, video and fixture fields but no current match.
 */
package com.cylano.official.home.model

import com.cylano.official.data.model.Match
import com.cylano.official.data.model.UpcomingMatches

/**
 * All seven string fields have defaults; lastFixture, nextFixture, upcomingMatches and
 * showCountDownTimer must always be passed.
 */
data class StateLiveTakeover(
    val audioUrl: String = "",
    val videoType: String = "",
    val audioTitle: String = "",
    val eventType: String = "",
    val videoId: String = "",
    val embedCode: String = "",
    val imageUrl: String = "",
    val lastFixture: Match?,
    val nextFixture: Match?,
    val upcomingMatches: List<UpcomingMatches>?,
    val showCountDownTimer: Boolean
) : HomeState()
