package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Delay before a capture, in milliseconds.
 */
@JvmInline
@Serializable
public value class CaptureDelayObject(public val value: Int = 0)
