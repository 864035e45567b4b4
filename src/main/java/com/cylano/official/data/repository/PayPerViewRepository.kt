/*
 * Wraps the arsenal and pay-per-view API calls so each public method logs failures and returns
 * null instead of throwing. The live video session and purchased packages calls first need a JWT
 * from gigyaHelper, requested for the user in GlobalState.arsenalUser with the fixed field list;
 * without it they return null and skip the pay-per-view request. The geo lookup turns a
 * callback-based Retrofit Call into a suspend result.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.api.arsenal.PayPerViewApi
import com.cylano.official.data.model.MatchLive
import com.cylano.official.data.model.PayPerViewLiveGameResponse
import com.cylano.official.data.model.PayPerViewPackagesResponse
import com.cylano.official.data.model.PurchasedPpvPackage
import com.cylano.official.global.GlobalState
import com.cylano.official.user_profile.GigyaHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PayPerViewRepository @Inject constructor(
    private val arsenalApi: ArsenalApi,
    private val payPerViewApi: PayPerViewApi,
    private val gigyaHelper: GigyaHelper,
) {

    /**
     * The same field list is used for the JWT in both the live video session and the purchased
     * packages requests.
     */
    private val fieldsStreamAMg = "data.adobeprefcenterguid, firstName, lastName, data.secondary_email"


    /**
     * Any exception from the request is logged and turned into null.
     */
    suspend fun getLiveGameData(): PayPerViewLiveGameResponse? {
        return try {
            arsenalApi.getPPVLiveGameData()
        } catch (e: Exception) {
            Timber.e(e, "Error getting LiveGameData")
            null
        }
    }


    // Resolves the country code from the geo target response headers
    suspend fun getGetTarget(): String? {
        // Resumes with the country code on success, or with null on a non-success status or
        // transport failure.
        return suspendCancellableCoroutine { continuation ->
            arsenalApi.getGeoTarget().enqueue(object : Callback<Any> {
                override fun onResponse(
                    call: Call<Any>,
                    response: retrofit2.Response<Any>
                ) {
                    if (response.isSuccessful) {
                        // OkHttp looks up header names case-insensitively; a missing header
                        // resumes with null, the same as a failed request.
                        val countryCode = response.headers()["x-country-code"]
                        // Resumes only while the coroutine is still waiting, so a caller that was
                        // cancelled is not resumed.
                        if (continuation.isActive)
                            continuation.resume(countryCode)
                    } else if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    if (continuation.isActive)
                        continuation.resume(null)
                }
            })
        }
    }


    /**
     * Gets a JWT and then asks for the session. It returns null when the token is missing, when
     * the session is null or blank, or on any exception. kSessionTokenLiveVideo is always null and
     * serves as that failure value.
     */
    suspend fun kSessionStringLiveVideo(videoId: String): String? {
        val kSessionTokenLiveVideo: String? = null
        try {
            val token = getJwtToken(fieldsStreamAMg)
            if (token == null) {
                Timber.e("token is null for Ksession string liveVideo")
                return kSessionTokenLiveVideo
            }
            val tokenLiveVideo = payPerViewApi.getKsessionForLiveVideo(videoId, token)
            Timber.tag("~!").d("K session: $tokenLiveVideo")
            // A blank value such as " " is treated the same as a missing one.
            if (tokenLiveVideo?.KSession.isNullOrBlank()) {
                Timber.e("kSession is null from getKsessionForLiveVideo API call")
                return kSessionTokenLiveVideo
            }
            return tokenLiveVideo?.KSession
        } catch (e: Exception) {
            Timber.e(e, "Error getting kSessionTokenLiveVideo-> videoId: $videoId ")
            return kSessionTokenLiveVideo
        }
    }

    suspend fun getLiveMatchInfo(matchId: String): MatchLive? {
        try {
            // Only the exact empty string is rejected before the network call; " " still goes to
            // the API.
            if (matchId == ""){
                Timber.e("empty match id for getLiveMatchInfo")
                return null
            }
            return arsenalApi.getMatchLiveInfo(matchId).matchLive
        } catch (e: Exception) {
            Timber.e(e, "Error getting LiveMatchInfo")
            return null
        }
    }

    suspend fun getPPVPackages(location: String): List<PayPerViewPackagesResponse>? {
        return try {
            arsenalApi.getPayPerViewPackages(location)
        } catch (e: Exception) {
            Timber.e(e, "Error getting PPV packages")
            null
        }
    }


    /**
     * With no signed-in user, an empty user id is sent. A failed result becomes null through
     * getOrNull.
     */
    private suspend fun getJwtToken(fields: String): String? {
        return gigyaHelper.getjwt(GlobalState.arsenalUser?.userId ?: "", fields).getOrNull()?.idToken
    }


    suspend fun getPurchasedPackages(): Pair<PurchasedPpvPackage, String>? {
        val jwtToken = getJwtToken(fieldsStreamAMg)
        // With no token, the purchase request is never made and ppp stays null.
        val ppp =  if (jwtToken == null) null else try {
            payPerViewApi.getPurchasedPackages(jwtToken)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        Timber.tag("~!").d("PurchasedPpvPackage: $ppp token: $jwtToken")
        // The token is returned alongside the packages only when both are present.
        return if (jwtToken != null && ppp !=null){
            Pair(ppp, jwtToken)
        }else {
            null
        }
    }
}
