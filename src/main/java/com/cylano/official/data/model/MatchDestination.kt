/*
 * Gson maps three short JSON keys onto these fields; all have defaults, so absent keys keep them.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class MatchDestination(
    @SerializedName("-cb") var cb: String = "",
    @SerializedName("fc")var footballClub : FootballClub? = FootballClub(),
    @SerializedName("fs")var apiMatches: ApiMatches? = ApiMatches()
)
