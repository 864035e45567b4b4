/*
 * Reads the JSON keys "cs", "ss" and "ps" into competitions, ss and players; each property is
 * mutable and nullable, and starts as a new default instance.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class CurrentPlayers(
    @SerializedName("cs")
    var competitions: Competitions? = Competitions(),


    var ss: SsPlayers? = SsPlayers(),


    @SerializedName("ps")
    var players: PlayerList? = PlayerList()
)
