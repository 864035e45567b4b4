/*
 * Bundles an optional filter, sort list and paging into one serializable value.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Fields missing from input take defaults: no filter, no sorts, default Page.
 */
@Serializable
internal data class Criteria(
    val filter: Filter? = null,
    val sort: List<Sort> = emptyList(),
    val page: Page = Page()
)
