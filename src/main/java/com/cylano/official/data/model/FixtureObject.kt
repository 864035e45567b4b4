/*
 * One fixture entry read from dash-prefixed keys; every field is a string defaulting to empty, so
 * scores stay text and missing keys read blank.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class FixtureObject(
    @SerializedName("-co")
    var comment: String = "",

    @SerializedName("-v")
    var venue: String = "",

    @SerializedName("-h")
    var home: String = "",

    @SerializedName("-hs")
    var homeScore: String = "",

    @SerializedName("-as")
    var awayScore: String = "",

    @SerializedName("-t")
    var t: String = "",

    @SerializedName("-tv_logo")
    var tvLogoUrl: String = ""
)
