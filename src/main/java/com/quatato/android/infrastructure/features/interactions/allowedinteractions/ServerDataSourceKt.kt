/*
 * Runs the server request for allowed interactions and maps the HTTP response to a result. A
 * successful response other than 304 yields the body's non-null interactions and the response
 * eTag. A 304 yields null interactions with the new eTag, so a caller can keep its stored list.
 * Any other status makes the suspension fail with a DataSourceException.
 */
@file:JvmName("ServerDataSourceKt")

package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.OneInternalProvider
import com.quatato.android.domain.features.interactions.AllowedInteraction
import com.quatato.android.domain.systemcodes.AllowedInteractionsCode
import com.quatato.android.infrastructure.data.DataSource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal suspend fun retrieve(api: AllowedInteractionsApi, key: AllowedInteractionsDataSourceKey): AllowedInteractions = suspendCancellableCoroutine { continuation ->
    val logger = OneInternalProvider.getLogger()
    // A blank release id is sent as null.
    val releaseId = key.releaseId?.takeIf { it.isNotBlank() }
    // Asserted non-null; ServerDataSource.retrieve rejects keys without a site key before calling
    // here.
    val siteKey = key.siteKey!!.key
    val touchpoint = key.touchpoint.toString()
    // The request runs synchronously inside the suspension block, and any stored eTag value is
    // sent with it.
    val response = api.retrieve(siteKey, touchpoint, releaseId, key.eTag?.value).execute()
    val allowedInteractions = response
        .takeIf { it.isSuccessful && it.code() != CACHE_CODE }
        ?.let { serverResponse ->
            val eTag = serverResponse.headers()[ETAG_HEADER]?.let(::ETag)
            // Null entries are dropped and a missing body gives an empty list; for example, [a,
            // null] maps to one interaction.
            val interactions = serverResponse.body()?.interactions
                ?.filterNotNull()
                ?.map { AllowedInteraction(it) } ?: emptyList()

            logger.log(AllowedInteractionsCode.SERVER_SUCCESS, null, siteKey, key.touchpoint?.toString() ?: "Error", eTag?.value ?: "Error", interactions)
            AllowedInteractions(interactions = interactions, eTag = eTag)
        }
        ?: run {
            if (response.code() == CACHE_CODE) {
                val eTag = response.headers()[ETAG_HEADER]?.let(::ETag)

                logger.log(AllowedInteractionsCode.SERVER_SUCCESS_CACHE, null, eTag?.value ?: "Error")
                AllowedInteractions(interactions = null, eTag = eTag)
            } else {
                logger.log(AllowedInteractionsCode.SERVER_FAILURE, null, siteKey, key.touchpoint?.toString() ?: "Error", response.code())
                null
            }
        }

    // Only an active continuation is resumed. A null result becomes an exception carrying the
    // status code and error body.
    if (continuation.isActive) {
        allowedInteractions
            ?.let { continuation.resume(it) }
            ?: continuation.resumeWithException(DataSource.DataSourceException("Server Request Failure: ${response.code()} ${response.errorBody() ?: ""}"))
    }
}

private const val CACHE_CODE = 304
/**
 * OkHttp header lookup ignores case, so this also matches "ETag".
 */
private const val ETAG_HEADER = "etag"
