/*
 * Parcelable player entry with the same fields, JSON keys and defaults as SubOff.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubOn(
    @SerializedName("-n") val name: String = "",
    @SerializedName("squad_number") val squadNumber: String = "",
    @SerializedName("player_profile") val playerProfile: PlayerProfile? = null
) : Parcelable
