/*
 * Holds one match record read from JSON, where Gson maps each hyphen-prefixed short key to a named
 * property; since every constructor parameter has a default, Kotlin generates a no-argument
 * constructor, so a key absent from the JSON leaves its property as an empty string or false.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ApiMatch (
    @SerializedName("-paid") var paid: String = "",
    @SerializedName("-c") var competitionId: String = "",
    @SerializedName("-cn") var competitionName: String = "",
    @SerializedName("-cl") var competitionLogo: String = "",
    @SerializedName("-cl2") var competitionLogo2: String = "",
    @SerializedName("-d") var dateOfKickoff: String = "",
    @SerializedName("-dr") var dr: String = "",
    @SerializedName("-do") var dateOverride: String = "",
    @SerializedName("-co") var comment: String = "",
    @SerializedName("-v") var venue: String = "",
    @SerializedName("-h") var home: String = "",
    @SerializedName("-tv") var tvChannel: String = "",
    @SerializedName("-rp") var rp: String = "",
    @SerializedName("-hs") var homeScore: String = "",
    @SerializedName("-as") var awayScore: String = "",
    @SerializedName("-oc") var opponentCrestUrl: String = "",
    @SerializedName("-o") var opponentId: String = "",
    @SerializedName("-on") var opponentName: String = "",
    @SerializedName("-t") var t: String = "",
    @SerializedName("-ht") var highlightTitle: String = "",
    @SerializedName("-tv_logo") var tvLogoUrl: String = "",
    @SerializedName("-tn") var ticketNews: String = "",
    @SerializedName("-ppv") var isLiveMatch: Boolean = false,
    @SerializedName("-kickoff") var isKickOff: Boolean = false,
    @SerializedName("-fulltime") var fullTime: Boolean = false,
    @SerializedName("-commentary") var commentary: Boolean = false
):java.io.Serializable
