/*
 * Queries pay-per-view purchases and playback sessions. Each call passes the JWT as the
 * apijwttoken query parameter.
 */
package com.cylano.official.api.arsenal

import com.cylano.official.data.model.KsessionPayPerViewVideo
import com.cylano.official.data.model.PurchasedPpvPackage

import retrofit2.http.GET
import retrofit2.http.Query

interface PayPerViewApi {
    @GET("api/v1/session/prescence/")
    suspend fun getPurchasedPackages(
        @Query("apijwttoken") token: String
    ): PurchasedPpvPackage

    /**
     * Exchanges an entry id plus the JWT for a session object for that live video entry.
     */
    @GET("api/v1/session/ksession/")
    suspend fun getKsessionForLiveVideo(
        @Query("entryId") videoId: String,
        @Query("apijwttoken") jwtToken: String
    ): KsessionPayPerViewVideo
}
