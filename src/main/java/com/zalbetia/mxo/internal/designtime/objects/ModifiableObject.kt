package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Whether an attribute may be modified.
 */
@JvmInline
@Serializable
value class ModifiableObject(val value: Boolean = true)
