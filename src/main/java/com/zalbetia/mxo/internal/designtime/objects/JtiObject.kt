/*
 * Wraps a string so that it serializes as the bare string rather than as a nested object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class JtiObject(val value: String)
