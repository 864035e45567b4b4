/*
 * Holds a short member summary; @SerializedName maps snake_case JSON keys onto the camelCase
 * properties, while points uses its own name as the key.
 */
package com.cylano.official.api.fortress

import com.google.gson.annotations.SerializedName

data class FortressUserInfo(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("club_id")
    val clubId: String,
    @SerializedName("points_next_level")
    val pointsNextLevel: Int,
    val points: Int
)
