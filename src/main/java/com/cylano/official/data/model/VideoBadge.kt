/*
 * Carries a date and a video count; id defaults to 1 when omitted.
 */
package com.cylano.official.data.model

data class VideoBadge(
        val id: Long = 1L,
        val date: String,
        val numberOfVideos: Long
)
