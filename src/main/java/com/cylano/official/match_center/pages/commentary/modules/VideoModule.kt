/*
 * Holds a video embed from the commentary. toVideo copies its fields into a Video, parsing the
 * date string with a fixed pattern; userInput and minutes are not carried over.
 */
package com.cylano.official.match_center.pages.commentary.modules

import com.cylano.official.util.extensions.toDate
import com.cylano.official.video.Video

class VideoModule(
        override val minutes: String,
        val videoId: String,
        val title: String,
        val description: String,
        val thumbnail: String,
        val embedCode: String,
        val category: String,
        val relatedVideoSearch: String,
        val relatedVideoSearchQuery: String,
        val userInput: String,
        val date: String
) : MatchEvent

/**
 * Maps a commentary video module to a Video.
 */
fun VideoModule.toVideo(): Video {
  // The pattern expects a literal T between date and time, precision to the second, and no time
  // zone suffix.
  return Video(
      id = videoId,
      title = title,
      description = description,
      thumbnail = thumbnail,
      date = date.toDate("yyyy-MM-dd'T'HH:mm:ss"),
      embedCode = embedCode,
      category = category,
      relatedVideoSearch = relatedVideoSearch,
      relatedVideoSearchQuery = relatedVideoSearchQuery)
}
