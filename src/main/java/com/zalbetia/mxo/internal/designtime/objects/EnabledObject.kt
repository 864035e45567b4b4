package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Whether an item is enabled.
 */
@JvmInline
@Serializable
value class EnabledObject(val value: Boolean = true)
