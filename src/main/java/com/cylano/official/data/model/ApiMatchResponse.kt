/*
 * Wraps the match destination read from JSON key "fd", with a fixed default key string.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class ApiMatchResponse(
    var key: String = "FixtureResponse",
    @SerializedName("fd")
    var matchDestination: MatchDestination? = MatchDestination(),
)
