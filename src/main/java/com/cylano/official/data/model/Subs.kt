/*
 * Parcelable list of match players, read from the JSON key "p" and empty by default.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Subs(
    @SerializedName("p") val players: List<MatchPlayer> = emptyList()
) : Parcelable
