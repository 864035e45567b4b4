/*
 * Describes a match record that Gson reads from short JSON keys and that can go into Parcels, plus
 * string codes for event kinds and card types.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchLive(
    @SerializedName("-s")
    val state: String= "",
    @SerializedName("-hs")
    val homeScore: String= "",
    @SerializedName("-as")
    val awayScore: String= "",
    @SerializedName("lc")
    val liveTextCommentary: LiveTextCommentary= LiveTextCommentary(),
    @SerializedName("lt")
    val liveTeams: LiveTeams? = LiveTeams(),
    val matchId:String = ""
): Parcelable

/**
 * Kinds are digit strings, so compare them with String fields, not Ints.
 */
const val kindPreKickOff = "0"
const val kindKickOff = "1"
const val kindHalfTime = "2"
const val kindFullTime = "3"
const val kindGoal = "4"


const val cardYellow = "yellow-card"
const val cardRed = "red-card"
const val cardSecondYellow = "second-yellow-card"
