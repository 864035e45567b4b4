package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * The status part every interaction API response carries.
 */
@Serializable
internal abstract class ApiResponseObject {
    abstract val statusMessage: StatusMessageObject?
    abstract val statusCode: StatusCodeObject
}
