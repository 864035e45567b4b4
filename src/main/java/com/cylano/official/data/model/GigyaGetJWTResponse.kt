/*
 * Models a JWT reply; defaults let absent keys decode as empty strings or zero.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GigyaGetJWTResponse(
    val callId: String = "",
    val apiVersion: Int = 0,
    val statusCode: Int = 0,
    val statusReason: String = "",
    val time: String = "",
    @SerialName("id_token") @SerializedName("id_token") val idToken: String = ""
)
