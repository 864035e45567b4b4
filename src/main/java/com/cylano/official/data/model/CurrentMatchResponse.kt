/*
 * Reads the "CurrentMatch" key into currentMatch, which defaults to a new CurrentMatch.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class CurrentMatchResponse(
    @SerializedName("CurrentMatch")
    val currentMatch: CurrentMatch = CurrentMatch()
)
