/*
 * League entry that can be parcelled or serialized, carrying competition, team category and that
 * team's point rows.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LeagueTeam(
    @SerializedName("-lc")
    val leagueCompetition: String? = null,
    @SerializedName("-lcn")
    val leagueCompetitionName: String? = null,
    @SerializedName("-ls")
    val ls: String? = null,
    @SerializedName("-lt")
    val leagueTeamCategory: String? = null,
    @SerializedName("-ltp")
    val leagueTeamPoints: List<LeagueTeamPoints>? = null
) : Parcelable
