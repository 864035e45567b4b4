/*
 * A Retrofit endpoint that POSTs a FortressUserRequest body and suspends until the FortressUser
 * response arrives.
 */
package com.cylano.official.api.fortress

import retrofit2.http.Body
import retrofit2.http.POST

interface FortressApi {
    @POST ("api/fgbmobileapp/GetUserData")
    suspend fun getUserData(@Body requestBody: FortressUserRequest) :FortressUser
}
