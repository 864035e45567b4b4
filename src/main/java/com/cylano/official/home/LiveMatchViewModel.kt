package com.cylano.official.home

import com.cylano.official.data.model.MatchLive
import com.cylano.official.data.repository.MatchLiveRepository

import javax.inject.Inject

/**
 * a kotlin class for a view model.  we need to inject matchLiveRepository
 */
class LiveMatchViewModel
/**
 * Plain class despite the name. getMatchData suspends, must run in a coroutine, and lets
 * repository exceptions propagate.
 */
@Inject constructor(private val matchLiveRepository: MatchLiveRepository) {
    /**
     * given a fixtureID, return the live match data from the repository.
     * @param fixtureID the match fixtureID
     * @return a MatchLive object.
     */
    suspend fun getMatchData(fixtureID: String) :MatchLive?
    { return matchLiveRepository.getMatchLiveCoroutine(fixtureID);}
}
