/*
 * Api settings record: a polling interval plus news and video category lists, all defaulting to
 * empty.
 */
package com.cylano.official.data.model

data class ApiConfig (
        var key: String = "ApiConfig",
        var pollingInterval: Int = 0,

        var newsCategories: List<NewsCategory> = listOf(),

        var videoCategories: List<VideoCategory> = listOf()
)
