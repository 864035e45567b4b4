package com.cylano.official.data.model

import com.cylano.official.util.extensions.toDate
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Returns null for a null receiver; otherwise always builds a Match.
 */
fun ApiMatch?.toMatch(
    competition: String = "",
    liveVideo: Boolean = false
): Match? {

    return this?.let {
        // A blank competition argument falls back to the API's competitionName.
        Match(
            tickets = this.paid,
            arsenalKickOff = toDate(this.dateOfKickoff, "yyyy-MM-dd HH:mm"),
            fixture = formatToFixture(this.dateOfKickoff) ?: "",
            time = this.venue,
            competition = competition.ifBlank { null } ?: this.competitionName,
            isLiveMatch = this.isLiveMatch,
            location = getMatchLocation(this.home),
            opponent = "https://www.club.example/${this.opponentCrestUrl}",
            opponentTeamName = this.opponentName,
            opponentRank = this.comment,
            homeArsenalScore = this.homeScore,
            awayArsenalScore = this.awayScore,
            tvLogoUrl = if (this.tvLogoUrl.isNotBlank()) "https://www.club.example/${this.tvLogoUrl}" else "",
            arsenalTeam = getArsenalTeam(this.t),
            ticketNews = this.ticketNews,
            fullTime = this.fullTime,
            commentaryFeedId = this.commentary,
            isKickedOff = this.isKickOff,
            isLiveAudio = liveVideo
        )
    }

}

fun formatToFixture(dateOfKickoff: String): String? {
    // The kickoff string must end with a zone offset; a string without one makes parse throw
    // rather than return null.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mmZZZZZ", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getDefault()

    // Blank input returns null, which toMatch turns into an empty fixture.
    return dateOfKickoff.takeIf { it.isNotBlank() }?.let { strDate ->
        dateFormat.parse(strDate)?.let {
            val resultFormat = SimpleDateFormat("E d MMM - HH:mm", Locale.getDefault())
            resultFormat.timeZone = TimeZone.getDefault()
            // Returns from formatToFixture itself, in the device zone and locale, e.g. "Sat 5 Oct
            // - 17:30".
            return resultFormat.format(it)
        }

    }
}
