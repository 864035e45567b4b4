/*
 * A video list entry that carries a date string as a header.
 */
package com.cylano.official.video

data class VideoDateHeader(
    val date: String = ""
) : VideoListItem()
