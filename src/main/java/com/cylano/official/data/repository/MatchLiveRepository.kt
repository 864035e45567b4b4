/*
 * Keeps the latest live-match snapshot in a replaying processor and derives per-match views from
 * it. invalidateLiveMatchData fetches a match, stamps it with its id and pushes it into the
 * processor. getMatchData, getTeamsForMatch and getMatchEventsData filter that stream by id and
 * map it into line-up rows or commentary events. A new subscriber gets the held value only if it
 * belongs to its match, so these views stay empty until a fetch for that id succeeds. The two
 * suspend calls fetch straight from the API and bypass the shared stream.
 */
package com.cylano.official.data.repository

import android.content.res.Resources
import com.cylano.official.R
import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchLive
import com.cylano.official.data.model.MatchLiveByTeamResponse
import com.cylano.official.data.model.MatchLiveResponse
import com.cylano.official.data.model.TeamsListItem
import com.cylano.official.data.model.TeamsListSubsHeader
import com.cylano.official.data.model.TeamsListTitleHeader
import com.cylano.official.match_center.pages.commentary.modules.MatchEvent
import com.cylano.official.match_center.pages.commentary.modules.ModuleFactory
import com.cylano.official.util.safeRunSuspend
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchLiveRepository @Inject constructor(
    private val arsenalApi: ArsenalApi,
    private val scheduleProvider: ScheduleProvider,
    private val exceptionTransformers: ExceptionTransformers,
    private val moduleFactory: ModuleFactory,
    resources: Resources
) {

    private val arsenalHeader = resources.getString(R.string.arsenal)
    private val substituteHeader = resources.getString(R.string.teams_substitutes)

    /**
     * Holds one snapshot across all matches, so fetching match B replaces match A's, and A's
     * filtered subscribers receive nothing new until A is fetched again.
     */
    private var matchData = BehaviorProcessor.create<MatchLive>()

    fun getMatchData(matchId: String): Flowable<MatchLive> {
        return matchData.filter { it.matchId == matchId }
    }

    fun getTeamsForMatch(matchId: String): Flowable<List<TeamsListItem>> {
        return getMatchData(matchId).map { combineTeamsData(it) }
    }

    /**
     * Builds a flat list in fixed order: Arsenal header, starters, substitutes header,
     * substitutes, then the same four parts for the opposition. Headers are added even when a team
     * section is null, so an empty snapshot yields four header rows with a blank opposition title.
     * Arsenal players are copied with isArsenalPlayer set, while opposition players are added
     * unchanged.
     */
    fun combineTeamsData(teamData: MatchLive): List<TeamsListItem> = mutableListOf<TeamsListItem>().apply {
        val opposition = teamData.liveTeams?.opposition?.name ?: ""

        add(TeamsListTitleHeader(arsenalHeader))
        teamData.liveTeams?.arsenal?.onThePitch?.players?.forEach { add(it.copy(isArsenalPlayer = true)) }

        add(TeamsListSubsHeader(substituteHeader))
        teamData.liveTeams?.arsenal?.subs?.players?.forEach { add(it.copy(isArsenalPlayer = true)) }

        add(TeamsListTitleHeader(opposition))
        teamData.liveTeams?.opposition?.onThePitch?.players?.forEach { add(it) }

        add(TeamsListSubsHeader(substituteHeader))
        teamData.liveTeams?.opposition?.subs?.players?.forEach { add(it) }
    }

    /**
     * Returns the parsed live match, or null when the body is absent. Failures are left to
     * safeRunSuspend, and nothing is pushed into matchData.
     */
    suspend fun getMatchLiveCoroutine(matchId: String): MatchLive? {
        return safeRunSuspend {
            val response = arsenalApi.getMatchLiveCoroutine(matchId)
            response.body()?.matchLive
        }
    }
    /**
     * The team name is lowercased before the request, so "Arsenal" and "ARSENAL" send the same
     * value.
     */
    suspend fun getMatchByTeamCoroutine(team: String): MatchLiveByTeamResponse? {
        return safeRunSuspend {
            arsenalApi.getMatchLiveByTeamCoroutine(team.lowercase())
        }
    }


    /**
     * Filters on fixture.id and rebuilds the modules for every new snapshot of that match.
     */
    fun getMatchEventsData(fixture: Match): Flowable<List<MatchEvent>> {
        return getMatchData(fixture.id).map { t ->
            moduleFactory.getModulesFromMatchData(t, fixture)
        }
    }

    fun invalidateLiveMatchData(matchId: String): Completable {
        return if (matchId.isBlank()) {
            Completable.complete()
        } else {
            // Blank ids complete without a request. Every result carrying match data is stamped
            // with the requested matchId so the filter in getMatchData can route it; results
            // without match data, including the empty response substituted on error, are skipped.
            arsenalApi.getMatchLive(matchId)
                .compose(scheduleProvider.getSchedulersForSingle())
                .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
                .onErrorReturn { MatchLiveResponse() }
                .doOnSuccess { response ->
                    response.matchLive?.copy(matchId = matchId)?.let { matchData.onNext(it) }
                }.toCompletable()
        }
    }
}
