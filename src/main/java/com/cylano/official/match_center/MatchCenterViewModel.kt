/*
 * Gives match-centre screens access to the match repositories. Live score and event streams,
 * fixtures and invalidation calls pass straight through as Rx types. Match statistics are fetched
 * in viewModelScope into a MutableStateFlow that screens observe. Player groups load once at
 * construction and are flattened into allPlayers.
 */
package com.cylano.official.match_center

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchLive
import com.cylano.official.data.model.MatchStatistics
import com.cylano.official.data.model.isMissingValues
import com.cylano.official.data.repository.LiveRepository
import com.cylano.official.data.repository.MatchLiveRepository
import com.cylano.official.data.repository.MatchRepository
import com.cylano.official.match_center.pages.commentary.modules.MatchEvent
import com.cylano.official.user_profile.PlayerGroup
import com.cylano.official.user_profile.PlayerInfo
import com.cylano.official.util.safeRunSuspend

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MatchCenterViewModel @Inject constructor(
    internal val arsenalApi: ArsenalApi,
    private val matchLiveRepository: MatchLiveRepository,
    private val matchRepository: MatchRepository,
    private val scheduleProvider: ScheduleProvider,
    private val liveRepository: LiveRepository
) : ViewModel() {

    /**
     * cacheWithInitialCapacity replays every cached emission to later subscribers; 1 is only the
     * initial buffer size.
     */
    private val allFixtures = matchRepository.getAllMatches().cacheWithInitialCapacity(1)
    private val matchStats: MutableStateFlow<MatchStatistics?> = MutableStateFlow(null)
    private var allPlayers: List<PlayerInfo> = emptyList()

    init {
        getPlayerGroups()
    }

    fun getMatchData(matchId: String): Flowable<MatchLive> =
        matchLiveRepository.getMatchData(matchId)

    /**
     * Returns the mutable flow itself, so callers can both observe it and write to it, as
     * getMatchStats(matchId) does.
     */
    fun getMatchStats(): MutableStateFlow<MatchStatistics?> = matchStats

    private fun getPlayerGroups() {
        viewModelScope.launch {
            val playerGroups: List<PlayerGroup>? =
                safeRunSuspend {
                    arsenalApi.getPlayerGroups()
                }
            // A null result from safeRunSuspend leaves an empty list rather than failing. Each
            // group's players are concatenated in group order.
            allPlayers = playerGroups?.flatMap { it.players } ?: emptyList()
        }
    }

    fun getMatchStats(matchId: String) {
        viewModelScope.launch {
            matchRepository.getMatchStatistic(matchId)?.let {
                // Null statistics, or statistics flagged by isMissingValues, are dropped. The flow
                // then keeps its previous value, which is null until the first accepted set
                // arrives.
                if (!it.isMissingValues()) {
                    getMatchStats().value = it
                }
            }
        }
    }

    fun getLiveEventData(fixture: Match): Flowable<List<MatchEvent>> {
        return matchLiveRepository.getMatchEventsData(fixture)
    }

    fun getFixture(matchId: String): Flowable<Match> {
        return matchRepository.getFixtureFromId(matchId)
    }

    /**
     * MatchCenterFragment subscribes to this once at start and again on each poll tick.
     */
    fun invalidateLiveMatchData(matchId: String): Completable {
        return matchLiveRepository.invalidateLiveMatchData(matchId)
    }
}
