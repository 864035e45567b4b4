/*
 * Gson maps the terse JSON keys "-id" and "c" onto readable property names.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class Stats(
    @SerializedName("-id")
    var id: String = "",

    @SerializedName("c")
    var competitions: List<ApiCompetitionStats> = emptyList()
)
