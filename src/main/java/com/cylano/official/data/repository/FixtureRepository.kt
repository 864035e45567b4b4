/*
 * Fetches the fixture list from ArsenalApi on the io scheduler and turns each API match into a
 * Match with a display date and a competition name. getAllFixtures and getFixtureFromId both build
 * on getAllFixturesFromAPI, so each one starts its own request rather than sharing a result. A
 * failed request ends as an empty list, not as an error.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.ApiMatchResponse
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.toMatch
import com.cylano.official.util.extensions.getSuffixFromDay

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FixtureRepository @Inject constructor(private val arsenalApi: ArsenalApi,
                                            private val exceptionTransformers: ExceptionTransformers) {

    /**
     * Request failures become an empty ApiMatchResponse, so subscribers get an empty list rather
     * than an error.
     */
    fun getAllFixturesFromAPI(): Flowable<List<Match>> {
        // onErrorReturn sits after the exception wrapper, so any request failure becomes an empty
        // response and maps to an empty list; errors thrown later, inside map, are not caught.
        return arsenalApi.getFixtures()
                .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
                .subscribeOn(Schedulers.io())
                .onErrorReturn { ApiMatchResponse() }
                .map {
                    Timber.tag("~!").d("getAllFixturesFromAPI: CALLED")
                    mapFixtureResponseToList(it) }
                .toFlowable()
    }

    /**
     * Empty lists are filtered out, so after a failure or with no fixtures, subscribers get no
     * item at all.
     */
    fun getAllFixtures(): Flowable<List<Match>> {
        return getAllFixturesFromAPI()
                    .map { it }
                    .filter { it.isNotEmpty() }
    }

    /**
     * If no fixture has this id, or the request failed, a default Match() is emitted instead of an
     * error.
     */
    fun getFixtureFromId(fixtureId: String): Flowable<Match> {
        return getAllFixturesFromAPI()
                .map { it.firstOrNull { it.id == fixtureId } ?: Match() }
    }

    /**
     * A null at any level of the nested response gives an empty list. A non-blank dateOverride is
     * used as-is in place of the formatted kickoff, and distinct() removes Matches that are equal.
     */
    private fun mapFixtureResponseToList(fixtureResponse: ApiMatchResponse): List<Match> {
        return fixtureResponse.matchDestination?.apiMatches?.apiMatches?.map {
            val formattedDate = if (it.dateOverride.isBlank()) { formatToFixture(it.dateOfKickoff) } else { it.dateOverride }
            it.toMatch( formattedDate, fixtureResponse.matchDestination?.footballClub?.findCompetitionName(it.competitionId).orEmpty() )
        }?.distinct() ?: emptyList()

    }

    /**
     * The input must fit "yyyy-MM-dd HH:mm" plus a zone offset, or parse throws. Because the call
     * runs in map after onErrorReturn, that exception reaches subscribers as an error. The output
     * uses the device's zone and locale, with the day's suffix quoted into the pattern as literal
     * text.
     */
    fun formatToFixture(dateOfKickoff: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mmZZZZZ", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        val date = sdf.parse(dateOfKickoff)
        val suffix = SimpleDateFormat("dd", Locale.getDefault()).format(date).getSuffixFromDay()
        sdf.applyPattern("E d'$suffix' MMM - HH:mm")
        return sdf.format(date)
    }
}
