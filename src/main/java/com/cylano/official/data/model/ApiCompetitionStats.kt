/*
 * Holds one competition's statistics as Gson reads them from short keys that start with a hyphen;
 * every value stays a string.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class ApiCompetitionStats(
    @SerializedName("-id")
    var competitionId: String = "",
    @SerializedName("-a")
    var appearances: String = "",
    @SerializedName("-s")
    var s: String = "",
    @SerializedName("-g")
    var goals: String = ""
)
