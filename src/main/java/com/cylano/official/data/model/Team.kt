/*
 * Serializable record of one team's ranking figures, all held as nullable strings, plus a crest,
 * an ArsenalTeam category and a competition.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

/**
 * Only competition lacks a default, so decoding input without it fails; any other missing field
 * takes its default.
 */
@Serializable
data class Team(
    val rank: String? = "",
    val lastRank: String? = null,
    val rankStatus: String? = null,
    val teamId: String? = "",
    val name: String? = "",
    val shortName: String? = "",
    val played: String? = "",
    val gamesWon: String? = "",
    val gamesDrawn: String? = "",
    val gamesLost: String? = "",
    val goalsFor: String? = "",
    val goalsAgainst: String? = "",
    val points: String? = "",
    val goalDifference: String? = "",

    val crest: String = "",
    val category: ArsenalTeam = ArsenalTeam.MEN,
    val competition: String

)
