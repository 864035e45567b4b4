/*
 * Common type for every play-by-play entry; each exposes its minute as text.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

interface MatchEvent {
	val minutes: String
}
