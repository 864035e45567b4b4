package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Match statistics: the two teams and their figures.
 */
@Serializable
data class MatchStatistics(
    @SerializedName("teams")
    val teams: Teams?,
    @SerializedName("stats")
    val stats: Stats?
) {
    /**
     * Team information.
     */
    @Serializable
    data class Teams(
        @SerializedName("home_team")
        val homeTeam: TeamDetails?,
        @SerializedName("away_team")
        val awayTeam: TeamDetails?
    )

    /**
     * Detailed team information.
     */
    @Serializable
    data class TeamDetails(
        @SerializedName("team_name_full")
        val teamNameFull: String?,
        @SerializedName("team_name_short")
        val teamNameShort: String?,
        @SerializedName("kit_colour")
        val kitColour: String?
    )

    /**
     * Statistics for the match.
     */
    @Serializable
    data class Stats(
        @SerializedName("possession_percentage")
        val possessionPercentage: PossessionPercentage?,
        @SerializedName("total_scoring_att")
        val totalScoringAtt: ScoringAttempts?,
        @SerializedName("ontarget_scoring_att")
        val ontargetScoringAtt: ScoringAttempts?
    )

    /**
     * Possession percentage statistics.
     */
    @Serializable
    data class PossessionPercentage(
        @SerializedName("home_team")
        val homeTeam: String?,
        @SerializedName("away_team")
        val awayTeam: String?
    )

    /**
     * Scoring attempts statistics.
     */
    @Serializable
    data class ScoringAttempts(
        @SerializedName("home_team")
        val homeTeam: String?,
        @SerializedName("away_team")
        val awayTeam: String?
    )
}
