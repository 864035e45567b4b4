/*
 * Fetches the video playlists by handing the call straight to ArsenalApi, with no caching, state
 * or error handling of its own.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.ArsenalPlaylist
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoPlaylistRepository @Inject constructor(
    private var arsenalApi: ArsenalApi
) {

    suspend fun getPlaylist(): List<ArsenalPlaylist> {
    return arsenalApi.getVideoPlaylist()
  }

}
