package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * A path (of an interaction or point) as the design time API sends it.
 */
@JvmInline
@Serializable
value class StringPathObject(val value: String)
