/*
 * Adapts interaction requests, responses, errors, paths and callbacks between the legacy android
 * API types and the mobile types. Every converter here accepts null and returns a filled default
 * instead, so callers on either side never receive null. The callback adapter lets a legacy
 * callback receive results from the mobile SDK.
 */
package com.quatato.mobile

import com.quatato.android.api.interactions.OneInteractionPath
import com.quatato.android.api.interactions.OneRequest
import com.quatato.mobile.interactions.OneAutomaticInteractionCallback
import com.quatato.mobile.interactions.OneCallback
import com.quatato.mobile.responsetypes.OneAPIError
import com.quatato.mobile.responsetypes.OneResponse
import com.quatato.mobile.responsetypes.OneSDKError
import com.quatato.mobile.responsetypes.toOptimizationPoint
import com.quatato.sdk.logging.SystemCode
import java.net.URI

/**
 * A missing message becomes an empty string.
 */
fun SystemCode.toOneSdkError(): OneSDKError = OneSDKError(number, message ?: "")
/**
 * A null path becomes a path wrapping an empty URI.
 */
fun com.quatato.mobile.interactions.OneInteractionPath?.toLegacy(): OneInteractionPath = this?.let {
    OneInteractionPath(it.value)
} ?: OneInteractionPath(URI(""))

/**
 * A null request becomes a request built with nothing set.
 */
fun com.quatato.mobile.interactions.OneRequest?.toLegacy(): OneRequest = this?.let {
    OneRequest.Builder()
        .interactionPath(it.path.toLegacy())
        .properties(it.properties)
        .build()
} ?: OneRequest.Builder()
    .build()

/**
 * A null error becomes code -1 with a generic message; each error converter below uses the same -1
 * default.
 */
fun com.quatato.android.api.responsetypes.OneAPIError?.toNew(): OneAPIError =
    this?.let { OneAPIError(it.httpStatusCode, it.errorMessage) }
        ?: OneAPIError(-1, "Unknown error.")

fun OneAPIError?.toLegacy(): com.quatato.android.api.responsetypes.OneAPIError =
    this?.let { com.quatato.android.api.responsetypes.OneAPIError(it.httpStatusCode, it.errorMessage) }
        ?: com.quatato.android.api.responsetypes.OneAPIError(-1, "Unknown error.")

fun com.quatato.android.api.responsetypes.OneSDKError?.toNew(): OneSDKError =
    this?.let { OneSDKError(it.systemCode, it.errorMessage) }
        ?: OneSDKError(-1, "Unknown error.")

fun OneSDKError?.toLegacy(): com.quatato.android.api.responsetypes.OneSDKError =
    this?.let { com.quatato.android.api.responsetypes.OneSDKError(it.systemCode, it.errorMessage) }
        ?: com.quatato.android.api.responsetypes.OneSDKError(-1, "Unknown Error.")

/**
 * Falls back to a path around an empty URI.
 */
fun OneInteractionPath?.toNew(): com.quatato.mobile.interactions.OneInteractionPath =
    this?.value?.let { value -> com.quatato.mobile.interactions.OneInteractionPath(value) }
        ?: com.quatato.mobile.interactions.OneInteractionPath(URI(""))

fun com.quatato.android.api.responsetypes.OneResponse?.toNew(): OneResponse {
    return this?.let { oldResponse ->
        val path = oldResponse.interactionPath.toNew()
        // Optimizations are kept twice: once as a set of optimization points, where equal results
        // collapse, and once as the unconverted legacy list. Null collections become empty.
        val optimizations = oldResponse.optimizations?.map { it.toOptimizationPoint() }?.toSet() ?: setOf()
        val oldOptimizations = oldResponse.optimizations?.toList() ?: listOf()
        val trackers = oldResponse.trackers?.toList() ?: listOf()
        val captures = oldResponse.captures?.toList() ?: listOf()
        OneResponse(path, oldResponse.tid, optimizations, oldResponse.httpStatusCode, oldOptimizations, trackers, captures, oldResponse.trace)
    } ?: OneResponse()
}

/**
 * A null response becomes a default legacy response; otherwise fields are passed by position, so
 * the argument order must match the legacy constructor.
 */
fun OneResponse?.toLegacy(): com.quatato.android.api.responsetypes.OneResponse = this?.let {
        com.quatato.android.api.responsetypes.OneResponse(
            it.httpResponseCode,
            it.tid,
            it.trackers,
            it.captures,
            it.optimizations,
            it.trace,
            it.interactionPath.toLegacy()
        )
    } ?: com.quatato.android.api.responsetypes.OneResponse()

fun com.quatato.android.api.interactions.OneCallback?.toNew(): OneCallback {
    // Each callback result is converted to its legacy type and forwarded; if the legacy callback
    // is null, the wrapper drops all results.
    return OneAutomaticInteractionCallback().apply {
        onError { this@toNew?.onError(it.toLegacy()) }
        onFailure { this@toNew?.onFailure(it.toLegacy()) }
        onSuccess { this@toNew?.onSuccess(it.toLegacy()) }
    }
}
