/*
 * Play-by-play entry carrying only its minute and plain commentary text.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

class CommentModule(override val minutes: String,
				    val text: String) : MatchEvent
