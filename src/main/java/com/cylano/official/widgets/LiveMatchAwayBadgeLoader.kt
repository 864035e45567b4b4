/*
 * Fetches the live match away team's badge by passing its URL to getImageFromUrl on the given
 * Context.
 */
package com.cylano.official.widgets

import android.content.Context
import android.graphics.Bitmap

import com.cylano.official.data.model.MatchWidgetState

internal suspend fun loadLiveMatchAwayBadge(
    context: Context,
    liveMatch: MatchWidgetState.LiveMatch
): Bitmap? = context.getImageFromUrl(liveMatch.awayTeamBadgeUrl)
