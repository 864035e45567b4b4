/*
 * Fetches the count-down home team's badge by passing its URL to getImageFromUrl on the given
 * Context.
 */
package com.cylano.official.widgets

import android.content.Context
import android.graphics.Bitmap

import com.cylano.official.data.model.MatchWidgetState

internal suspend fun loadCountDownHomeBadge(
    context: Context,
    countDown: MatchWidgetState.CountDown
): Bitmap? = context.getImageFromUrl(countDown.homeTeamBadgeUrl)
