/*
 * Holds Gson-parsed competition details from the "cd" key and looks up names by id.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class Competitions(

    @SerializedName("cd")
    var competitionDetails: List<CompetitionDetails> = listOf<CompetitionDetails>()
) {
    fun findCompetitionName(id: String): String {
        // The first match wins, and an unknown id gives an empty string.
        return competitionDetails.firstOrNull { details -> details.id == id }?.name ?: ""
    }
}
