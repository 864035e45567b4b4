/*
 * Wraps the parsed Injuries block, with a key string defaulting to the class name.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class ApiInjuryResponse(
    @SerializedName("Injuries")
    var injuries: Injuries? = Injuries(),
    var key: String = "ApiInjuryResponse",
)
