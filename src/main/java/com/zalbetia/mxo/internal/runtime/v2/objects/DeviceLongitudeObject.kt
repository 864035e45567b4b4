/*
 * Wraps a Float, kept exactly as passed, in a serializable value class encoded as the number.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable @JvmInline public value class DeviceLongitudeObject(public val value: Float)
