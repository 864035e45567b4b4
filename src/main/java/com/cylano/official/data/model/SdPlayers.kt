/*
 * Holds an id and a year, which Gson fills from the "-span" key.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class SdPlayers(
    @SerializedName("-id") var id: String = "",
    @SerializedName("-span") var year: String = ""
)
