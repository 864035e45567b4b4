/*
 * Exposes four suspend functions that each forward to one ArsenalApi playlist call (general, men,
 * women, academy) and return its list unchanged. There is no caching, threading or error handling,
 * so any exception from the API call reaches the caller.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.ArsenalPlaylistByPlayer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoPlaylistByPlayerRepository @Inject constructor(
    private var arsenalApi: ArsenalApi
) {

    suspend fun getPlaylistByPlayer(): List<ArsenalPlaylistByPlayer> =
        arsenalApi.getVideoPlaylistByPlayer()

    suspend fun getPlaylistByPlayerForMen(): List<ArsenalPlaylistByPlayer> =
        arsenalApi.getVideoPlaylistByPlayerForMen()

    suspend fun getPlaylistByPlayerForWomen(): List<ArsenalPlaylistByPlayer> =
        arsenalApi.getVideoPlaylistByPlayerForWomen()

    suspend fun getPlaylistByPlayerForAcademy(): List<ArsenalPlaylistByPlayer> =
        arsenalApi.getVideoPlaylistByPlayerForAcademy()
}
