package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Horizontal accuracy of the last known location, in metres.
 */
@JvmInline
@Serializable
public value class HorizontalAccuracyObject(public val value: Float)
