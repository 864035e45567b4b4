/*
 * POSTs JSON request bodies, serialized by the configured converter, to fetch user data and to
 * generate a pass hash. The trailing slash in each path is part of the requested URL.
 */
package com.cylano.official.api.arsenal

import com.cylano.official.api.fortress.FortressUserData
import com.cylano.official.data.model.HashPassResponse
import com.cylano.official.data.model.PassRequest
import com.cylano.official.data.model.UserDataRequest

import retrofit2.http.Body
import retrofit2.http.POST

interface RewardsApi {

    @POST("GetUserData/")
    suspend fun getUserData(@Body userDataRequest: UserDataRequest): FortressUserData

    @POST("GeneratePassHash/")
    suspend fun getPassHash(@Body userDataRequest: PassRequest): HashPassResponse

}
