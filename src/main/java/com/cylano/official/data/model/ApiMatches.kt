/*
 * Converts parsed fixture data into the app's Match model. toMatch returns null for a null
 * receiver and otherwise copies fields across. It turns crest and TV logo paths into absolute URLs
 * and formats the kickoff for display through formatToFixture.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName
import com.cylano.official.util.extensions.toDate
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class ApiMatches(
    @SerializedName("f")
    var apiMatches: List<ApiMatch> = emptyList(),
)

fun ApiMatch?.toMatch(
    competition: String = "",
    liveVideo: Boolean = false
): Match? {

    return this?.let {
        // A blank competition argument falls back to competitionName, so passing "" keeps the
        // fixture's own name. A blank tvLogoUrl stays empty rather than becoming a bare host URL.
        Match(
            id = this.paid,
            date = this.dateOfKickoff.toDate("yyyy-MM-dd HH:mm"),
            formattedDate = formatToFixture(this.dateOfKickoff) ?: "",
            venue = this.venue,
            competition = competition.ifBlank { null } ?: this.competitionName,
            isLiveMatch = this.isLiveMatch,
            location = getMatchLocation(this.home),
            oppositionTeamLogoUrl = "https://www.club.example/${this.opponentCrestUrl}",
            oppositionTeamName = this.opponentName,
            comment = this.comment,
            homeScore = this.homeScore,
            awayScore = this.awayScore,
            tvLogoUrl = if (this.tvLogoUrl.isNotBlank()) "https://www.club.example/${this.tvLogoUrl}" else "",
            gender = getArsenalTeam(this.t),
            ticketNewsId = this.ticketNews,
            fullTime = this.fullTime,
            commentary = this.commentary,
            kickoff = this.isKickOff,
            liveVideo = liveVideo
        )
    }

}

/**
 * Reformats a kickoff string that carries a zone offset into a label of weekday, day, month and
 * time in the device's zone. Blank input returns null, and an unparseable string makes parse throw
 * ParseException.
 */
fun formatToFixture(dateOfKickoff: String): String? {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mmZZZZZ", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getDefault()

    return dateOfKickoff.takeIf { it.isNotBlank() }?.let { strDate ->
        dateFormat.parse(strDate)?.let {
            val resultFormat = SimpleDateFormat("E d MMM - HH:mm", Locale.getDefault())
            resultFormat.timeZone = TimeZone.getDefault()
            return resultFormat.format(it)
        }

    }
}
