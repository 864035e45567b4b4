/*
 * Holds one recommended video's text, embed code and three links, each defaulting to empty so an
 * instance can be built with no arguments.
 */
package com.cylano.official.data.model

data class ApiRecommendedVideo(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val embedCode: String = "",
    val largeThumbnailUrl: ApiLink = ApiLink(),
    val smallThumbnailUrl: ApiLink = ApiLink(),
    val url: ApiLink = ApiLink()
)
