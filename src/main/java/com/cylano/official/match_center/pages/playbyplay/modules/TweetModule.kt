/*
 * Play-by-play entry holding the fields of an embedded tweet; every field except the minute
 * defaults to empty.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

class TweetModule(override val minutes: String,
				  val id: String = "",
				  val avatarUrl: String = "",
				  val username: String = "",
				  val displayName: String = "",
				  val text: String = "",
				  val images: ArrayList<String> = arrayListOf(),
				  val url: String = "") : MatchEvent
