package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A UUID value, serialized as a plain string.
 */
@JvmInline
@Serializable
value class UuidObject(val value: String)
