/*
 * Wraps a status message string, which kotlinx serialization encodes as the bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class StatusMessageObject(val value: String)
