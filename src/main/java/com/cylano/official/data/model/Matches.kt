/*
 * Gson reads fixtures from the "f" key, and toMatch turns a raw fixture into a Match.
 */
package com.cylano.official.data.model

import com.cylano.official.util.extensions.toDate
import com.google.gson.annotations.SerializedName

data class  Matches(
    @SerializedName("f") var fixtures: List<ApiMatch> = emptyList(),
)

/**
 * Positional arguments must follow Match's constructor order; a blank TV logo stays empty instead
 * of getting the base URL.
 */
fun ApiMatch.toMatch(formattedDate: String, competitionName: String): Match = Match(
    paid,
    dateOfKickoff.toDate("yyyy-MM-dd HH:mm"),
    formattedDate,
    venue,
    competitionName,
    getMatchLocation(home),
    "https://www.cylano.com/" + opponentCrestUrl,
    opponentName,
    comment,
    homeScore,
    awayScore,
    if (tvLogoUrl.isNotBlank()) "https://www.cylano.com/" + tvLogoUrl else "",
    getArsenalTeam(t),
    ticketNews
)
