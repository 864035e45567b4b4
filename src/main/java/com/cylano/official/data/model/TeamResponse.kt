/*
 * Wraps the "CurrentPlayers" JSON object. key defaults to "TeamResponse" and currentPlayers to a
 * new instance.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class TeamResponse(
    var key: String = "TeamResponse",
    @SerializedName(value = "CurrentPlayers")
    var currentPlayers: CurrentPlayers? = CurrentPlayers()
)
