/*
 * Fills two Compose state holders with the home and away badges for a count-down widget. Each side
 * is handled in turn: an empty URL decodes a bundled drawable on the calling dispatcher, and any
 * other URL runs the matching loader on Dispatchers.IO.
 */
package com.cylano.official.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.runtime.MutableState

import com.cylano.official.R
import com.cylano.official.data.model.MatchWidgetState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCountDownBitmaps(
    context: Context,
    countDown: MatchWidgetState.CountDown,
    homeBitmap: MutableState<Bitmap?>,
    awayBitmap: MutableState<Bitmap?>
) {
    // Without a badge URL the club badge from resources is shown instead.
    val homeBadge = if (countDown.homeTeamBadgeUrl.isEmpty()) {
        BitmapFactory.decodeResource(context.resources, R.drawable.arsenal_badge)
    } else {
        withContext(Dispatchers.IO) { loadCountDownHomeBadge(context, countDown) }
    }
    // The home badge is published before the away fetch starts, so observers may see it first, and
    // a null loader result is stored as is.
    homeBitmap.value = homeBadge

    val awayBadge = if (countDown.awayTeamBadgeUrl.isEmpty()) {
        BitmapFactory.decodeResource(context.resources, R.drawable.arsenal_badge)
    } else {
        withContext(Dispatchers.IO) { loadCountDownAwayBadge(context, countDown) }
    }
    awayBitmap.value = awayBadge
}
