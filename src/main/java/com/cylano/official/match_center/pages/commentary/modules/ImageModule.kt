/*
 * An image row holding a caption and image URL, with no hideMinutes flag.
 */
package com.cylano.official.match_center.pages.commentary.modules

class ImageModule(
    override val minutes: String,
    val text: String,
    val imageUrl: String
) : MatchEvent
