/*
 * Wraps a list of ApiNewsArticle, with matchId defaulting to the literal "NewsResponse".
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * SerializedName only steers Gson to the "News" key; kotlinx serialization still uses the property
 * name news.
 */
@Serializable
data class NewsResponse(
    var matchId: String = "NewsResponse",
    @SerializedName("News")
    var news: List<ApiNewsArticle>
)
