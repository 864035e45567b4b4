package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * A capture point as listed in an interaction configuration.
 */
@Serializable
data class CapturePointSummaryViewObject(
    val id: StringIdObject? = null,
    val name: NameObject? = null,
    val path: StringPathObject? = null,
    val dataAdapterAttributeName: NameObject? = null,
    val capturePointType: String? = null,
)
