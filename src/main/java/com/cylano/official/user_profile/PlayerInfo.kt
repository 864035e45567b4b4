/*
 * Holds one player's id, image, name and squad number as nullable strings.
 */
package com.cylano.official.user_profile

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerInfo(
    val id: String?,
    val image: String?,
    val name: String?,
    @SerializedName("squad_number")
    val squadNumber: String?
)
