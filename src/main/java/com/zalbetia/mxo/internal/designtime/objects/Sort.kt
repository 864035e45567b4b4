package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * One sort order of a list request.
 */
@Serializable
data class Sort(
    val field: String,
    val ascending: Boolean = true,
)
