@file:JvmName("OneInteractionsResponseUtil")

package com.quatato.android.api.responsetypes

import com.quatato.android.api.interactions.OneInteractionPath
import com.quatato.android.infrastructure.server.entitys.Captures
import com.quatato.android.infrastructure.server.entitys.Optimizations
import com.quatato.android.infrastructure.server.entitys.Trackers
import com.quatato.android.infrastructure.server.responses.BaseResponse
import java.net.URI

/**
 * Extension method used to convert from the [BaseResponse] to a [OneResponse].
 *
 * @return A new instance of the [OneResponse].
 */
internal fun BaseResponse?.toOneInteractionResponse(): OneResponse {
    // A null response becomes a OneResponse with every default: status 0 and empty lists and
    // strings.
    return this?.run {
        // URI.create throws IllegalArgumentException if interactionPath is not a valid URI.
        OneResponse(
                statusCode,
                tid,
                trackers.toList(),
                captures.toList(),
                optimizations.toList(),
                trace,
                OneInteractionPath(URI.create(interactionPath))
        )
    } ?: OneResponse()
}


/**
 * Extension method used to convert from the [OneResponse] to a [BaseResponse].
 *
 * @return [BaseResponse]
 */
internal fun OneResponse?.toBaseResponse(): BaseResponse {
    // A null response maps to status -1 with empty arrays, not the status 0 default of
    // OneResponse.
    return this?.let {
        // A null interactionPath stays null, because toString is only called on a present value.
        BaseResponse(
                it.httpStatusCode,
                it.tid,
                it.trackers?.toTypedArray(),
                it.captures?.toTypedArray(),
                it.optimizations?.toTypedArray(),
                it.trace,
                it.interactionPath?.value?.toString(),
        )
    } ?: BaseResponse(
            -1,
            null,
            emptyArray<Trackers>(),
            emptyArray<Captures>(),
            emptyArray<Optimizations>(),
            null,
            null)
}
