/*
 * Puts card icons and team badges for a live match widget into the caller's state holders. Card
 * counts are read from widgetState and badge URLs from liveMatch, so the two arguments may differ.
 * Badges use the same empty-URL fallback as the count-down path and load home first, then away.
 */
package com.cylano.official.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.runtime.MutableState
import androidx.glance.ImageProvider

import com.cylano.official.R
import com.cylano.official.data.model.MatchWidgetState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadLiveMatchImages(
    context: Context,
    widgetState: MatchWidgetState.LiveMatch,
    liveMatch: MatchWidgetState.LiveMatch,
    homeYellowCardsBitmap: MutableState<ImageProvider?>,
    homeSecondYellowCardsBitmap: MutableState<ImageProvider?>,
    homeRedCardsBitmap: MutableState<ImageProvider?>,
    awayYellowCardsBitmap: MutableState<ImageProvider?>,
    awaySecondYellowCardsBitmap: MutableState<ImageProvider?>,
    awayRedCardsBitmap: MutableState<ImageProvider?>,
    homeBitmap: MutableState<Bitmap?>,
    awayBitmap: MutableState<Bitmap?>
) {
    // Any count above zero sets a single icon whatever its size, so 1 and 3 yellow cards give the
    // same image. A count of zero or less leaves the existing state untouched rather than clearing
    // it.
    if (widgetState.homeYellowCards > 0) homeYellowCardsBitmap.value = ImageProvider(R.drawable.ic_card_yellow)
    if (widgetState.homeSecondYellowCards > 0) homeSecondYellowCardsBitmap.value = ImageProvider(R.drawable.ic_card_red_yellow)
    if (widgetState.homeRedCards > 0) homeRedCardsBitmap.value = ImageProvider(R.drawable.ic_card_red)
    if (widgetState.awayYellowCards > 0) awayYellowCardsBitmap.value = ImageProvider(R.drawable.ic_card_yellow)
    if (widgetState.awaySecondYellowCards > 0) awaySecondYellowCardsBitmap.value = ImageProvider(R.drawable.ic_card_red_yellow)
    if (widgetState.awayRedCards > 0) awayRedCardsBitmap.value = ImageProvider(R.drawable.ic_card_red)

    // Without a badge URL the club badge from resources is shown instead.
    val homeBadge = if (liveMatch.homeTeamBadgeUrl.isEmpty()) {
        BitmapFactory.decodeResource(context.resources, R.drawable.arsenal_badge)
    } else {
        withContext(Dispatchers.IO) { loadLiveMatchHomeBadge(context, liveMatch) }
    }
    // The home badge is written before the away load begins, and a null loader result is stored
    // unchanged.
    homeBitmap.value = homeBadge

    val awayBadge = if (liveMatch.awayTeamBadgeUrl.isEmpty()) {
        BitmapFactory.decodeResource(context.resources, R.drawable.arsenal_badge)
    } else {
        withContext(Dispatchers.IO) { loadLiveMatchAwayBadge(context, liveMatch) }
    }
    awayBitmap.value = awayBadge
}
