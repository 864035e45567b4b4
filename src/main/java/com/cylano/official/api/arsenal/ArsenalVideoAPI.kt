/*
 * Retrofit endpoints for video playlists and single fixtures, pinned to feed versions 8.0 and 8.2
 * instead of APIVersion.
 */
package com.cylano.official.api.arsenal

import com.cylano.official.data.model.ApiMatch
import com.cylano.official.data.model.ArsenalPlaylist
import com.cylano.official.data.model.ArsenalPlaylistByPlayer

import retrofit2.http.GET
import retrofit2.http.Path

interface ArsenalVideoAPI {

    /**
     * Mirrors the playlist calls in ArsenalApi at the fixed version 8.0, so changing APIVersion
     * leaves these untouched.
     */
    @GET("feeds/8.0/video_playlist")
    suspend fun getVideoPlaylist() : List<ArsenalPlaylist>

    @GET("feeds/8.0/video_playlist/players")
    suspend fun getVideoPlaylistByPlayer() : List<ArsenalPlaylistByPlayer>

    @GET("feeds/8.0/video_playlist/players?team=men")
    suspend fun getVideoPlaylistByPlayerForMen() : List<ArsenalPlaylistByPlayer>

    @GET("feeds/8.0/video_playlist/players?team=women")
    suspend fun getVideoPlaylistByPlayerForWomen() : List<ArsenalPlaylistByPlayer>

    @GET("feeds/8.0/video_playlist/players?team=academy")
    suspend fun getVideoPlaylistByPlayerForAcademy() : List<ArsenalPlaylistByPlayer>

    /**
     * Returns the fixture body directly, so a non-2xx status throws rather than being returned.
     */
    @GET("feeds/8.2/fixture/{fixtureId}")
    suspend fun getFixture(@Path("fixtureId") fixtureId: String) : ApiMatch

}
