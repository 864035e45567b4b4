/*
 * Wraps an Int that kotlinx.serialization encodes as a bare integer, defaulting to zero when no
 * argument is given.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class CaptureDelayObject(val value: Int = 0)
