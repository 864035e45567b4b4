/*
 * A parcelable card record read by Gson, holding the minute and a kind code.
 */
package com.cylano.official.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Card(
    @SerializedName("-m") val minuteOfCard: String = "",
    @SerializedName("-k") val kind: String = ""
) : Parcelable {
    /**
     * Each predicate compares kind against one fixed code, so the empty default, or any other
     * code, makes all three false.
     */
    fun isYellowCard() = kind == "y"
    fun isSecondYellowCard() = kind == "sy"
    fun isRedCard() = kind == "r"
}
