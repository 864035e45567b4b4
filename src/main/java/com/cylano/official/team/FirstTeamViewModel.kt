/*
 * Returns the squad list stream straight from TeamRepository, with no mapping, caching or
 * threading applied here.
 */
package com.cylano.official.team

import com.cylano.official.data.model.SquadItem
import com.cylano.official.data.repository.TeamRepository
import io.reactivex.Flowable
import javax.inject.Inject

class FirstTeamViewModel @Inject constructor(
    private val teamRepository: TeamRepository
) {
    fun onPageLoad(): Flowable<List<SquadItem>> {
        return teamRepository.getSquadList()
    }
}
