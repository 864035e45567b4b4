/*
 * Holds an optional set of view objects, null when the field is absent from input.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class InteractionConfigurationListViewObject(
    val items: Set<InteractionConfigurationViewObject>? = null
)
