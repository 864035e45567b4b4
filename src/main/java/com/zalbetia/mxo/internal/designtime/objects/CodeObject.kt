/*
 * Wraps a code string; being inline, it serializes as a bare string.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class CodeObject(val value: String)
