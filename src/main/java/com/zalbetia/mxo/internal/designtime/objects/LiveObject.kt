/*
 * Wraps a flag that serializes as a bare boolean and is false when constructed without an
 * argument.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class LiveObject(val value: Boolean = false)
