/*
 * Play-by-play entry showing an image by URL with its caption text.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

class ImageModule(override val minutes: String,
				  val text: String,
				  val imageUrl: String) : MatchEvent
