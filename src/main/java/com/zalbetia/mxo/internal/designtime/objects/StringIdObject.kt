package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * An id as the design time API sends it.
 */
@JvmInline
@Serializable
value class StringIdObject(val value: String)
