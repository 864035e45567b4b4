package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * A name, denoted by a string, which references a type
 */
@JvmInline
@Serializable
value class TypeNameObject(val value: String)
