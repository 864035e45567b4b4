/*
 * Holds the list of injuries that Gson reads from the "Injury" key.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class Injuries (
    @SerializedName("Injury")
    var injury: List<ApiInjury> = emptyList()
)
