package com.quatato.mobile.responsetypes

import com.quatato.android.infrastructure.server.entitys.Optimizations
import com.quatato.android.infrastructure.server.responses.BaseResponse
import com.quatato.mobile.interactions.OneInteractionPath
import java.net.URI

/**
 * Converts the [BaseResponse] object model from the web server to an [OneResponse] used to pass
 * response data around the OneSDK
 *
 * This is not a useable method for the "user" of the SDK.
 *
 * @suppress
 */
fun BaseResponse?.toOneResponse(): OneResponse = this?.let {
    // URI() throws URISyntaxException on a malformed interactionPath. optimizationPoints drops
    // duplicate points via toSet, while optimizations keeps every entry in its original order.
    return OneResponse(
        httpResponseCode = this.statusCode,
        interactionPath = OneInteractionPath(URI(this.interactionPath)),
        tid = this.tid,
        optimizationPoints = this.optimizations.map { it.toOptimizationPoint() }.toSet(),
        optimizations = this.optimizations.toList(),
        trackers = this.trackers.toList(),
        captures = this.captures.toList(),
        trace = this.trace
    )
} ?: OneResponse()


/**
 * Converts the [OneResponse] object used to pass response data around the OneSDK to a [BaseResponse]
 * object model
 *
 * This is not a useable method for the "user" of the SDK.
 *
 * @suppress
 */
fun OneResponse?.toBaseResponse(): BaseResponse = this?.let {
    // A null receiver gives status -1 with empty arrays and a null tid, trace and path. This
    // differs from the status 200 that toOneResponse uses for a null input.
    return BaseResponse(
        it.httpResponseCode,
        it.tid,
        it.trackers.toTypedArray(),
        it.captures.toTypedArray(),
        it.optimizations.toTypedArray(),
        it.trace,
        it.interactionPath.value.toString()
    )
} ?: BaseResponse(
    -1,
    null,
    arrayOf(),
    arrayOf(),
    arrayOf(),
    null,
    null
)


/**
 * Converts the internal [Optimizations] object model unwrapped from a [BaseResponse] to an [OptimizationPoint]
 * object used to pass data point data to the app
 *
 * This is not a useable method for the "user" of the SDK.
 *
 * @suppress
 */
fun Optimizations?.toOptimizationPoint(): OptimizationPoint = this?.let {
    // When viewpoint is null, both viewPointName and viewPointId are null.
    return OptimizationPoint(
        data = this.data,
        path = this.path,
        responseId = this.responseId,
        dataMimeType = this.dataMimeType,
        directives = this.directives,
        name = this.name,
        viewPointName = this.viewpoint?.name,
        viewPointId = this.viewpoint?.id
    )
} ?: OptimizationPoint()
