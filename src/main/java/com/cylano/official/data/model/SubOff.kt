/*
 * Parcelable player entry filled from JSON by Gson, with a constructor default for each field.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubOff(
    @SerializedName("-n") val name: String = "",
    @SerializedName("squad_number") val squadNumber: String = "",
    @SerializedName("player_profile") val playerProfile: PlayerProfile? = null
) : Parcelable
