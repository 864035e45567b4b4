/*
 * Passes the injured-player stream from TeamRepository through unchanged; InjuriesFragment
 * subscribes to it on each load.
 */
package com.cylano.official.team

import com.cylano.official.data.model.Player
import com.cylano.official.data.repository.TeamRepository
import io.reactivex.Flowable
import javax.inject.Inject

class InjuriesViewModel @Inject constructor(
    private val teamRepository: TeamRepository
) {
    fun onPageLoad(): Flowable<List<Player>> = teamRepository.getInjuredPlayers()
}
