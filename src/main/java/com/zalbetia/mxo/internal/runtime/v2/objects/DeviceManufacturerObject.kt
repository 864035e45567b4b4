/*
 * Wraps a String in a serializable value class whose encoded form is the plain string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable @JvmInline public value class DeviceManufacturerObject(public val value: String)
