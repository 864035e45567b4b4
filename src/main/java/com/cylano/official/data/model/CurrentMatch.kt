/*
 * Reads the JSON key "-paid" into paid, which defaults to an empty string.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class CurrentMatch(
    @SerializedName("-paid")
    val paid: String = ""
)
