/*
 * Builds the state shown by the match widget and loads images for it. getStateForMatchWidget reads
 * the current match, the fixture list, the live fixture, its live commentary and the audio and
 * video coverage from the repositories. It then picks one of three states: a live scoreboard, a
 * countdown to the next match, or no match. Context.getImageFromUrl fetches a bitmap through
 * Coil's image loader, with an option to skip the caches.
 */
package com.cylano.official.widgets

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.MatchLocation
import com.cylano.official.data.model.MatchWidgetState
import com.cylano.official.data.model.getNextMatchForCountDownTimer
import com.cylano.official.data.repository.LiveRepository
import com.cylano.official.data.repository.MatchLiveRepository
import com.cylano.official.data.repository.MatchRepository
import java.time.Duration
import java.time.Instant

suspend fun getStateForMatchWidget(
    teamPreference: ArsenalUser.TeamPreference,
    liveRepository: LiveRepository,
    matchLiveRepository: MatchLiveRepository,
    matchRepository: MatchRepository,
) : MatchWidgetState {
    // The current match's paid value selects the fixture below. If there is no current match, an
    // empty id is passed instead.
    val currentMatchCoroutine = liveRepository.getCurrentMatchCoroutine()
    val matches = matchRepository.getAllMatchesCoroutine() ?: emptyList()

    // blockingFirst waits on the stream's first value, so this suspend function blocks its thread
    // until the fixture arrives.
    val fixture = matchRepository.getFixtureFromId((currentMatchCoroutine?.paid ?: "")).blockingFirst()
    // Live data is requested only for a fixture with a non-empty id. Otherwise it stays null and
    // every derived card count and score falls back to its default.
    val liveMatchData = fixture?.id?.takeIf { it.isNotEmpty() }?.let {
        matchLiveRepository.getMatchLiveCoroutine(it)
    }

    val coverage = liveRepository.getLiveAudioCoroutine()
    val coverageVideo = liveRepository.getLiveVideoCoroutine()

    val nextMatch = matches.getNextMatchForCountDownTimer(teamPreference)

    // The minute comes from the first commentary entry. For example, "45" becomes "45 '", and a
    // blank value gives an empty string.
    val matchMinuteNumberString =
        liveMatchData?.liveTextCommentary?.liveText?.firstOrNull()?.minutes ?: ""
    val matchMinuteText = if (matchMinuteNumberString.isBlank()) "" else "$matchMinuteNumberString '"

    // Each count is taken from Arsenal's side when isArsenal is true and from the opponent's side
    // otherwise. Each is null when there is no live data and becomes 0 further down.
    val homeYellowCards   = liveMatchData?.liveTextCommentary?.liveText?.count { it.cardType == "yellow-card" && it.isArsenal }
    val homeSYellowCards  = liveMatchData?.liveTextCommentary?.liveText?.count { it.cardType == "second-yellow-card" && it.isArsenal }
    val homeRedCards      = liveMatchData?.liveTextCommentary?.liveText?.count { it.cardType == "red-card" && it.isArsenal }
    val awayYellowCards   = liveMatchData?.liveTextCommentary?.liveText?.count { it.cardType == "yellow-card" && !it.isArsenal }
    val awaySYellowCards  = liveMatchData?.liveTextCommentary?.liveText?.count { it.cardType == "second-yellow-card" && !it.isArsenal }
    val awayRedCards      = liveMatchData?.liveTextCommentary?.liveText?.count { it.cardType == "red-card" && !it.isArsenal }

    return when {
        // The live branch needs a fixture id and either audio or video coverage whose eventType
        // matches exactly. Otherwise it falls back to the countdown.
        fixture.id.isNotEmpty() && (coverageVideo?.eventType == "Live Match Coverage" || coverage?.eventType == "Live Match Coverage") -> {

            // When Arsenal plays away, its counts move to the away fields. For example, two
            // Arsenal yellows at an away game give awayYellowCards = 2.
            val isAtHome = fixture.location == MatchLocation.HOME

            val homeTeamName = if (isAtHome) "Arsenal" else fixture.oppositionTeamName
            // The Arsenal side always gets an empty badge URL; only the opponent's logo URL is
            // passed.
            val homeTeamBadge =  if (isAtHome) "" else fixture.oppositionTeamLogoUrl
            val awayTeamName = if (isAtHome)  fixture.oppositionTeamName else "Arsenal"
            val awayTeamBadge =  if (isAtHome)  fixture.oppositionTeamLogoUrl else ""
            MatchWidgetState.LiveMatch(
                matchId = fixture.id,
                homeTeamName = homeTeamName,
                homeTeamBadgeUrl = homeTeamBadge,
                awayTeamName = awayTeamName,
                awayTeamBadgeUrl = awayTeamBadge,
                homeScore = liveMatchData?.homeScore ?: "0",
                awayScore = liveMatchData?.awayScore ?: "0",
                minute = matchMinuteText,
                homeYellowCards = (if (isAtHome) homeYellowCards else awayYellowCards) ?: 0,
                homeSecondYellowCards = (if (isAtHome) homeSYellowCards else awaySYellowCards) ?: 0,
                homeRedCards = (if (isAtHome) homeRedCards else awayRedCards) ?: 0,
                awayYellowCards = (if (isAtHome) awayYellowCards else homeYellowCards) ?: 0,
                awaySecondYellowCards = (if (isAtHome) awaySYellowCards else homeSYellowCards) ?: 0,
                awayRedCards = (if (isAtHome) awayRedCards else homeRedCards) ?: 0
            )
        }

        // This is reached only when there is no qualifying live match and the helper returns a
        // next match with a date.
        nextMatch?.date != null -> {
            val now = Instant.now()

            val target = nextMatch.date!!.toInstant()

            // With 2 days, 5 h and 30 min remaining, toDays = 2, toHours = 53 % 24 = 5 and
            // toMinutes = 3210 % 60 = 30. If the target time has passed, the duration is negative,
            // and so are these parts.
            val duration = Duration.between(now, target)
            val days = duration.toDays()
            val hours = duration.toHours() % 24
            val minutes = duration.toMinutes() % 60

            val isAtHome = nextMatch.location == MatchLocation.HOME
            MatchWidgetState.CountDown(
                matchId = nextMatch.id,
                homeTeamName = if (isAtHome) "Arsenal" else nextMatch.oppositionTeamName,
                homeTeamBadgeUrl =  if (isAtHome) "" else nextMatch.oppositionTeamLogoUrl,
                awayTeamName = if (isAtHome) nextMatch.oppositionTeamName else "Arsenal",
                awayTeamBadgeUrl =  if (isAtHome) nextMatch.oppositionTeamLogoUrl else "",
                days, hours, minutes
            )
        }

        else -> {
            MatchWidgetState.NoMatch
        }
    }
}

/**
 * Returns null when Coil reports an error, or when the drawable cannot be turned into a bitmap.
 */
suspend fun Context.getImageFromUrl(url: String, force: Boolean = false) : Bitmap? {
    val request = ImageRequest.Builder(this)
        .data(url)
        .apply {
            // force turns off both the memory and the disk cache, so the image is loaded again
            // from its source.
            if (force) {
                this.memoryCachePolicy(CachePolicy.DISABLED)
                this.diskCachePolicy(CachePolicy.DISABLED)
            }
        }
        .build()

    val output = when (val result = Coil.imageLoader(this).execute(request)) {
            is ErrorResult -> null
            is SuccessResult -> result.drawable.toBitmapOrNull()
        }

    return output
}
