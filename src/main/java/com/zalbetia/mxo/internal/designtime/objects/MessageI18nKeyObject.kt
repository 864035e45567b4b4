/*
 * Wraps a message key string that serializes as the bare string rather than as an object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class MessageI18nKeyObject(val value: String)
