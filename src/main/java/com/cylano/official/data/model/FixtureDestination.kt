/*
 * Gson maps keys "-cb", "fc" and "fs" here; missing keys keep the empty defaults, explicit nulls
 * do not.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class FixtureDestination(
    @SerializedName("-cb")
    var cb: String = "",

    @SerializedName("fc")
    var footballClub: FootballClub? = FootballClub(),

    @SerializedName("fs")
    var matches: Matches? = Matches()
)
