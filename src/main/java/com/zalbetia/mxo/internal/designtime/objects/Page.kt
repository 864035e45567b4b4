package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Paging of a list request.
 */
@Serializable
data class Page(
    val page: Int = 0,
    val size: Int = 100,
)
