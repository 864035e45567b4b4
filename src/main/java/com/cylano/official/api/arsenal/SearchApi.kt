/*
 * Sends a search query as a POST body to the host-root multi_search path and decodes the combined
 * result.
 */
package com.cylano.official.api.arsenal

import com.cylano.official.data.model.ApiSearchResult
import com.cylano.official.data.model.SearchQueryApi

import retrofit2.http.Body
import retrofit2.http.POST

interface SearchApi {

    @POST("/multi_search")
    suspend fun search(@Body query: SearchQueryApi) : ApiSearchResult

}
