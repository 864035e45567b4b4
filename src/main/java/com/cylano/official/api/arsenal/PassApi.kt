/*
 * Fetches redirect links for a member pass by placing an external reference and a pass hash in the
 * path.
 */
package com.cylano.official.api.arsenal

import com.cylano.official.data.model.PassRedirectLinks

import retrofit2.http.GET
import retrofit2.http.Path

interface PassApi {

    @GET("Member2Links/{externalRef}/{passHash}")
    suspend fun getMemberPassLink(
        @Path("externalRef") externalRef : String,
        @Path("passHash") hash : String
    ) : PassRedirectLinks

}
