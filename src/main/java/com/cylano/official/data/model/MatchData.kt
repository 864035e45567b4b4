/*
 * Declares a sealed marker interface with no members and a completeness check for match
 * statistics.
 */
package com.cylano.official.data.model

sealed interface MatchData
/**
 * The order of the short-circuit tests matters, because each null test lets later checks
 * dereference without a crash; a value equal to the string "false" also counts as missing.
 */
fun MatchStatistics.isMissingValues(): Boolean =
    teams == null || stats == null || teams.homeTeam == null || teams.awayTeam == null
            || stats.possessionPercentage == null || stats.totalScoringAtt == null
            || stats.ontargetScoringAtt == null || stats.possessionPercentage.awayTeam ==
        "false" || stats.possessionPercentage.homeTeam == "false" || stats.totalScoringAtt.awayTeam == "false" || stats.totalScoringAtt.homeTeam == "false"
            || stats.ontargetScoringAtt.awayTeam == "false" || stats.ontargetScoringAtt.homeTeam == "false"
