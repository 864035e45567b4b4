/*
 * Serializable holder for an optional set of EventTypeViewObject items.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * When the input omits items, decoding leaves it null rather than failing.
 */
@Serializable
internal data class EventTypeWithCriteriaResponseObject(
    val items: Set<EventTypeViewObject>? = null,
)
