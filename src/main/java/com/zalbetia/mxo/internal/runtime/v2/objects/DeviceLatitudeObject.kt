/*
 * Wraps a Float in a serializable value class that is stored and encoded as the bare number.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable @JvmInline public value class DeviceLatitudeObject(public val value: Float)
