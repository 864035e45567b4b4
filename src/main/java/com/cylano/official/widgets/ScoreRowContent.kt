/*
 * Lays out a live match's score inside a row: home score, a dash, then away score, separated by
 * 8dp spacers. Scores arrive as strings and are parsed to integers only to choose each side's
 * style.
 */
package com.cylano.official.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import com.cylano.official.R
import com.cylano.official.data.model.MatchWidgetState

// Home and away scores; the side that is ahead is shown in red.
@Composable
fun RowScope.ScoreRowContent(match: MatchWidgetState.LiveMatch) {
    val homeScore = match.homeScore
    // Blank or whitespace-only scores count as 0. A non-numeric string makes toInt throw
    // NumberFormatException.
    val homeScoreInt = homeScore.trim().takeIf { it.isNotEmpty() }?.toInt() ?: 0
    val awayScoreInt = match.awayScore.trim().takeIf { it.isNotEmpty() }?.toInt() ?: 0
    Text(
        match.homeScore,
        GlanceModifier.padding(top = 24.dp),
        style = if (homeScoreInt > awayScoreInt) textStyleScoreRed else textStyleScoreWhite
    )
    Spacer(GlanceModifier.width(8.dp))
    // The dash gets less top padding than the scores and a smaller, dimmed style. Equal scores
    // leave both numbers white.
    Text(
        "-",
        GlanceModifier.padding(top = 10.dp),
        style = textStyleScoreWhite.copy(color = ColorProvider(R.color.white_66), fontSize = 16.sp)
    )
    Spacer(GlanceModifier.width(8.dp))
    Text(
        match.awayScore,
        GlanceModifier.padding(top = 24.dp),
        style = if ((match.awayScore.trim().takeIf { it.isNotEmpty() }?.toInt() ?: 0) > (match.homeScore.trim().takeIf { it.isNotEmpty() }?.toInt() ?: 0)) textStyleScoreRed else textStyleScoreWhite
    )
    Spacer(GlanceModifier.width(8.dp))
}
