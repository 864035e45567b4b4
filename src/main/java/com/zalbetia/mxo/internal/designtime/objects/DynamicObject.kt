package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Whether an attribute is dynamic.
 */
@JvmInline
@Serializable
value class DynamicObject(val value: Boolean = false)
