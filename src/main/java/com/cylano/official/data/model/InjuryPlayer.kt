/*
 * Gson fills both fields from the JSON keys "-paid" and "-name".
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class InjuryPlayer(
    @SerializedName("-paid") var paid: String = "",
    @SerializedName("-name") var name: String = ""
)
