/*
 * Holds a nullable secondary email that both Gson and kotlinx.serialization map to the
 * secondary_email key.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SecondaryEmailData(
    @SerializedName("secondary_email")
    @SerialName("secondary_email")
    val secondaryEmail: String?
)
