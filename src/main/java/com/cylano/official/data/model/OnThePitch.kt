/*
 * Parcelable list of MatchPlayer entries, read from the JSON key "p", defaulting to empty when no
 * players are given.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnThePitch(
    @SerializedName("p")
    val players: List<MatchPlayer> = emptyList()
) : Parcelable
