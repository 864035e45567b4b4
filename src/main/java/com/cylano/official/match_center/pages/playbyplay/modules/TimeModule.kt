/*
 * Base for kick-off, half-time and full-time entries, whose subclasses supply fixed string and
 * drawable resource IDs.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class TimeModule(override val minutes: String,
			              @StringRes val titleResourceId: Int,
			              @DrawableRes val iconResourceId: Int) : MatchEvent
