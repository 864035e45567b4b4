/*
 * Holds the parsed league-tables payload and converts each team points row into a Team.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class LeagueTable(
    @SerializedName("LeagueTables")
    val leagueTablesResponse: LeagueTablesResponse)

/**
 * Fields pass by position, so their order must match Team's constructor; crest is a path joined
 * onto a fixed site address.
 */
fun LeagueTeamPoints.toTeam(isTablet: Boolean, category: ArsenalTeam, competition: String) =
    Team(
        rank,
        lastRank,
        rankStatus,
        teamId,
        name,
        shortName,
        played,
        won,
        drawn,
        lost,
        fr,
        against,
        points,
        goalDifference,
        crest = "https://www.footballclub.example$crest",
        category = category,
        competition = competition
    )
