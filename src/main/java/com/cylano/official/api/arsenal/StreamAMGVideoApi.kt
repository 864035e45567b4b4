/*
 * Reads video feeds and search results from a streaming service whose user id, key and target are
 * path segments.
 */
package com.cylano.official.api.arsenal

import com.cylano.official.data.model.StreamResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StreamAMGVideoApi {

    /**
     * Retrofit binds placeholders by annotation name, so apiUserId comes first in the URL even
     * though it is the third argument. pageIndex defaults to 0.
     */
    @GET("api/v1/{apiUserId}/{apiKey}/{targetId}/en/feed/{feedId}")
    suspend fun getVideoPlaylistFromStream(
        @Path("apiKey") apiKey: String,
        @Path("targetId") targetId: String,
        @Path("apiUserId") userId: String,
        @Path("feedId") feedId: String,
        @Query("pageIndex") index: Int = 0) : StreamResponse

    /**
     * With encoded = true, query is sent unescaped, so the caller must URL-encode it first, for
     * example a space as %20.
     */
    @GET("api/v1/{apiUserId}/{apiKey}/{targetId}/en/search")
    suspend fun getVideosFromStream(
        @Path("apiKey") apiKey: String,
        @Path("targetId") targetId: String,
        @Path("apiUserId") userId: String,
       @Query("query", encoded = true) query: String) : StreamResponse
}
