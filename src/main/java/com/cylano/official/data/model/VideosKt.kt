package com.cylano.official.data.model

import com.cylano.official.util.extensions.toDate
import com.cylano.official.video.Video

const val videoResponseKey = "VideoResponse"

/**
 * type is the lowercased category, e.g. "Highlights" becomes "highlights"; pubDate's pattern has
 * no zone or fractional seconds.
 */
fun ApiVideo.toVideo() = Video(
    id = videoId,
    title = title,
    description = description,
    thumbnail = thumbnail,
    type = category.lowercase(),
    date = pubDate.toDate("yyyy-MM-dd'T'HH:mm:ss"),
    embedCode = embedCode,
    category = category,
    relatedVideoSearch = relatedVideoSearch,
    relatedVideoSearchQuery = relatedVideoSearchQuery,
)
