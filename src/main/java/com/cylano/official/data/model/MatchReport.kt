/*
 * Links a match id to news articles read from the "News" key.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

/**
 * apiNewsArticles has no default, so Kotlin callers must always supply it.
 */
open class MatchReport(
    var key: String="MatchReport",
    var matchId: String="",
    @SerializedName("News")
    var apiNewsArticles: List<ApiNewsArticle>

)
