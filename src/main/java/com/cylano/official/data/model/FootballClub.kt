/*
 * Holds competition details that Gson reads from "cd", and looks up a competition's name by id,
 * returning an empty string when no id matches.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class FootballClub(
    @SerializedName("cd")
    var competitionDetails: List<CompetitionDetails> = listOf()
) {
    fun findCompetitionName(id: String): String {
        return competitionDetails.find { it.id == id }?.name ?: ""
    }
}
