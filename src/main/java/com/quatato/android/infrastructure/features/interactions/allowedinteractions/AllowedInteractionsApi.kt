package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The runtime call for a touchpoint's interaction map. With the eTag of the map held, the server
 * answers 304 when it has not changed.
 */
interface AllowedInteractionsApi {

    @GET("one/rt/{siteKey}/interactionmap")
    fun retrieve(
        @Path("siteKey") siteKey: String,
        @Query("touchpoint") touchpoint: String,
        @Query("releaseId") releaseId: String?,
        @Header("If-None-Match") eTag: String?,
    ): Call<AllowedInteractionsResponse>
}

/** The server's answer: the regular expressions of the paths interactions are allowed for. */
data class AllowedInteractionsResponse(
    @field:SerializedName("interactions") val interactions: List<String?>?,
)
