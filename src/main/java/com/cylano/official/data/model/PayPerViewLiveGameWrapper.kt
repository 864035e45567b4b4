/*
 * Bundles the pay-per-view response, live match info, fixture, key moments, loading state and
 * login flag into one immutable value, where each data part may be null.
 */
package com.cylano.official.data.model

import com.cylano.official.match_center.pages.commentary.modules.MatchEvent

data class PayPerViewLiveGameWrapper(
    val response: PayPerViewLiveGameResponse?,
    val liveMatchInfo: MatchLive?,
    val fixture: Match?,
    val keyMoments: List<MatchEvent>?,
    val loadingState: LoadingState,
    val isLoggedIn: Boolean
)
