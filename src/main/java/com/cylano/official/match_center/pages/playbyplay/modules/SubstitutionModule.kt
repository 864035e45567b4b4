/*
 * Play-by-play entry naming the players coming on and off, with the opposition badge URL.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

class SubstitutionModule(override val minutes: String,
						 val isArsenal: Boolean = false,
						 val playerOn: String,
						 val playerOff: String,
						 val oppositionBadgeUrl: String) : MatchEvent
