package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A type name, serialized as a plain string.
 */
@JvmInline
@Serializable
value class TypeNameObject(val value: String)
