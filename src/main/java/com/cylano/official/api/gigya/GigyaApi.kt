/*
 * Declares the Retrofit endpoints for the Gigya accounts REST API. Each endpoint is a POST whose
 * arguments travel as query parameters, and profile and data are passed as JSON strings that
 * callers build. Every method except getJWTCoroutine returns a Result, which GigyaCallAdapter
 * fills in, so callers receive failures as values. The registration calls take a regToken, which
 * is the token accounts.initRegistration issues.
 */
package com.cylano.official.api.gigya

import com.cylano.official.data.model.GigyaGetJWTResponse
import com.cylano.official.data.model.GigyaInitRegistration
import com.cylano.official.data.model.GigyaLogin
import com.cylano.official.data.model.GigyaRegister
import com.cylano.official.data.model.GigyaUpdateDetails
import retrofit2.http.POST
import retrofit2.http.Query

interface GigyaApi {
    /**
     * The include=data,profile query asks the accounts API to send the data and profile objects
     * back in the response.
     */
    @POST("/accounts.login?include=data,profile")
    suspend fun login(
        @Query("loginID") loginId: String,
        @Query("password") password: String
    ): Result<GigyaLogin>

    @POST("/accounts.initRegistration")
    suspend fun initialiseRegistration(): Result<GigyaInitRegistration>

    /**
     * The regToken passed here is the same token used by the register calls, which completes that
     * pending registration.
     */
    @POST("/accounts.finalizeRegistration?include=data,profile")
    suspend fun finaliseRegistration(
        @Query("regToken") regToken: String
    ): Result<GigyaRegister>

    /**
     * This call and registerWithUsername hit the same endpoint and differ only in whether the
     * identifier is sent as email or username.
     */
    @POST("/accounts.register")
    suspend fun registerWithEmail(
        @Query("email") email: String,
        @Query("password") password: String,
        @Query("regToken") registrationToken: String,
        @Query("profile") profileJson: String,
        @Query("data") dataJson: String
    ): Result<GigyaRegister>

    @POST("/accounts.register")
    suspend fun registerWithUsername(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("regToken") registrationToken: String,
        @Query("profile") profileJson: String,
        @Query("data") dataJson: String
    ): Result<GigyaRegister>

    /**
     * Four methods target accounts.setAccountInfo, and each one sends a different set of
     * parameters.
     */
    @POST("/accounts.setAccountInfo")
    suspend fun setAccountInfo(
        @Query("UID") userId: String,
        @Query("profile") profileJson: String,
        @Query("data") dataJson: String
    ): Result<GigyaUpdateDetails>

    /**
     * Only data is sent here, so profile is left out of the request.
     */
    @POST("/accounts.setAccountInfo")
    suspend fun setPlaylistInfo(
        @Query("UID") userId: String,
        @Query("data") dataJson: String
    ): Result<GigyaUpdateDetails>

    @POST("/accounts.logout")
    suspend fun logout(
        @Query("UID") userId: String,
    ): Result<GigyaLogin>

    /**
     * The userId argument goes out as loginID.
     */
    @POST("/accounts.resetPassword")
    suspend fun resetPassword(
        @Query("loginID") userId: String
    ): Result<GigyaUpdateDetails>

    @POST("/accounts.setAccountInfo")
    suspend fun updatePassword(
        @Query("uid") userId: String,
        @Query("password") currentPassword: String,
        @Query("newPassword") newPassword: String
    ): Result<GigyaUpdateDetails>

    /**
     * The apiKey argument is sent as the fields parameter, and expiration is passed as a string.
     */
    @POST("/accounts.getJWT")
    suspend fun getJWT(
        @Query("targetUID") userId: String,
        @Query("fields") apiKey: String,
        @Query("expiration") expiration: String
    ): Result<GigyaGetJWTResponse>

    /**
     * GigyaCallAdapter does not wrap this return type, so a failed call surfaces as an exception
     * instead of a Result.
     */
    @POST("/accounts.getJWT")
    suspend fun getJWTCoroutine(
        @Query("targetUID") userId: String,
        @Query("fields") apiKey: String,
        @Query("expiration") expiration: String
    ): GigyaGetJWTResponse

    @POST("/accounts.setAccountInfo")
    suspend fun setAccountInfoWithToken(
        @Query("regToken") token: String,
        @Query("profile") profileJson: String,
        @Query("data") dataJson: String
    ): Result<GigyaUpdateDetails>

    /**
     * The response is parsed as GigyaLogin, so the adapter's GigyaLogin error mapping applies to
     * it.
     */
    @POST("/accounts.getAccountInfo")
    suspend fun getAccountInfo(
        @Query("UID") userId: String
    ): Result<GigyaLogin>
}
