package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * One optimization of an interaction API response: content ([data], base64) for the point at
 * [path].
 */
@Serializable
data class OptimizationDirectiveObject(
    val path: StringPathObject? = null,
    val responseId: ResponseIdObject? = null,
    val data: OptimizationDataObject? = null,
    val mimeType: MimeTypeObject? = null,
    val directive: DirectiveObject? = null,
    val viewpointName: ViewpointNameObject? = null,
    val name: TypeNameObject? = null,
)
