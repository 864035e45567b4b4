package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Type of the captured element.
 */
@JvmInline
@Serializable
value class ElementTypeObject(val value: String)
