/*
 * Passes a match's fixture id straight to MatchLiveRepository: one call returns the repository's
 * stream of team items, and the other returns its invalidation of live match data.
 */
package com.cylano.official.match_center.pages.teams

import com.cylano.official.data.model.TeamsListItem
import com.cylano.official.data.repository.MatchLiveRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class TeamsViewModel @Inject constructor(private val matchLiveRepository: MatchLiveRepository) {

  fun getTeamsForMatch(fixtureId: String): Flowable<List<TeamsListItem>> {
    return matchLiveRepository.getTeamsForMatch(fixtureId)
  }

  fun queryTeam(fixtureId: String): Completable {
    return matchLiveRepository.invalidateLiveMatchData(fixtureId)
  }
}
