/*
 * Serializable response holding an optional tid plus the overridden status message and code.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when fields are absent; a missing statusCode becomes
 * StatusCodeObject().
 */
@Serializable
internal data class UnauthApiResponseObject(
    val tid: TidObject? = null,
    override val statusMessage: StatusMessageObject? = null,
    override val statusCode: StatusCodeObject = StatusCodeObject()
) : ApiResponseObject()
