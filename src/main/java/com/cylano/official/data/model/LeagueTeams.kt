/*
 * Gson fills the list from JSON key "lt"; it stays null when no value is supplied, so callers must
 * handle null.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LeagueTeams(
    @SerializedName("lt")
    val leagueTeam: List<LeagueTeam>? = null
) : Parcelable
