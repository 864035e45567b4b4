package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * The device type (SMARTPHONE, TABLET, ...).
 */
@JvmInline
@Serializable
public value class DeviceTypeObject(public val value: String)
