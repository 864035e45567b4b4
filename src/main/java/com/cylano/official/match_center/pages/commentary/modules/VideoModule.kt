package com.cylano.official.match_center.pages.commentary.modules

/**
 * All fields are non-null, so callers supply empty strings for missing embed data.
 */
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
