/*
 * Serializable name–value pair whose name and value are both optional and default to null.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class PropertyObject(
    val name: PropertyNameObject? = null,
    val value: PropertyValueObject? = null
)
