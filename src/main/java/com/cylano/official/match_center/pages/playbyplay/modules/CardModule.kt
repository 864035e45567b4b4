/*
 * Holds the display data for one card event in the play-by-play feed, including its card drawable.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

import androidx.annotation.DrawableRes

class CardModule(override val minutes: String,
				 val isArsenal: Boolean = false,
				 val title: String,
				 val player: String,
				 @DrawableRes val cardIconId: Int = 0,
                 val oppositionBadgeUrl: String) : MatchEvent
