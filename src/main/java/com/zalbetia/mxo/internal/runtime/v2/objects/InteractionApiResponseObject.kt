/*
 * Models an interaction API response with an optional tid and session, three directive sets, and
 * the status fields declared by ApiResponseObject.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Each property has a default, so fields missing from the input decode to null, an empty set or a
 * fresh StatusCodeObject.
 */
@Serializable
internal class InteractionApiResponseObject(
    val tid: TidObject? = null,
    val session: InteractionSessionObject? = null,
    val trackers: Set<TrackDirectiveObject> = emptySet(),
    val captures: Set<CaptureDirectiveObject> = emptySet(),
    val optimizations: Set<OptimizationDirectiveObject> = emptySet(),

    override val statusMessage: StatusMessageObject? = null,
    override val statusCode: StatusCodeObject = StatusCodeObject(),
) : ApiResponseObject()
