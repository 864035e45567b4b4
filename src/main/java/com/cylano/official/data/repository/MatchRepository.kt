/*
 * Loads fixtures and single-match data from ArsenalApi and turns fixture responses into Match
 * lists through one shared mapper. The Rx methods all build on getAllMatchesFromAPI, which runs on
 * the IO scheduler and replaces any error with an empty response, so they emit an empty list or a
 * default Match instead of failing. The suspend methods run their API call inside safeRunSuspend
 * and return nullable results.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.ApiMatchResponse
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchStatistics
import com.cylano.official.data.model.toMatch
import com.cylano.official.util.safeRunSuspend
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchRepository @Inject
constructor(
    private val arsenalApi: ArsenalApi,
    private val exceptionTransformers: ExceptionTransformers
) {

    // onErrorReturn comes after the exception wrapper, so any fetch failure becomes an empty
    // ApiMatchResponse, which maps to an empty list rather than an error.
    fun getAllMatchesFromAPI(): Flowable<List<Match>> =
        arsenalApi.getFixtures()
            .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
            .subscribeOn(Schedulers.io())
            .onErrorReturn { ApiMatchResponse() }
            .map(::mapToMatches)
            .toFlowable()


    // The filter drops empty lists, so a failed or empty fetch emits nothing and the stream
    // completes without a value.
    fun getAllMatches(): Flowable<List<Match>> =
        getAllMatchesFromAPI()
            .map { it }
            .filter { it.isNotEmpty() }

    suspend fun getAllMatchesCoroutine(): List<Match>? =
        safeRunSuspend {
            arsenalApi.getMatches().body()?.let { mapToMatches(it) }
        }

    // Every call fetches the whole fixture list again; an unknown id emits a default Match()
    // instead of an error.
    fun getFixtureFromId(fixtureId: String): Flowable<Match> =
        getAllMatchesFromAPI().map { matchList ->
            matchList.firstOrNull { it.id == fixtureId } ?: Match()
        }

    suspend fun getMatch(matchId: String): Match? =
        safeRunSuspend {
            arsenalApi.getMatch(matchId)?.toMatch()
        }

    suspend fun getMatchStatistic(matchId: String): MatchStatistics? =
        safeRunSuspend {
            arsenalApi.getMatchStats(matchId)
        }

    // Matches that cannot be converted are skipped; a missing match list yields an empty list
    private fun mapToMatches(matchResponse: ApiMatchResponse): List<Match> =
        matchResponse.matchDestination?.apiMatches?.apiMatches?.mapNotNull { apiMatch ->
            val footballClub = matchResponse.matchDestination?.footballClub
            // A competition id with no match in the club data gives an empty competition name.
            val competitionName = footballClub?.findCompetitionName(apiMatch.competitionId) ?: ""
            apiMatch.toMatch(competitionName)
        }?.distinct() ?: emptyList()
}
