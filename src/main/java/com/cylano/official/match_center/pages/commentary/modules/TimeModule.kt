/*
 * Common base for timing events, holding the minute plus a string resource title and a drawable
 * icon.
 */
package com.cylano.official.match_center.pages.commentary.modules

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class TimeModule(
    override val minutes: String,
    val hideMinutes: Boolean,
    @StringRes val titleResourceId: Int,
    @DrawableRes val iconResourceId: Int
) : MatchEvent
