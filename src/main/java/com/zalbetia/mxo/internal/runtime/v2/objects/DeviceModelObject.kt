package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * The device model.
 */
@JvmInline
@Serializable
public value class DeviceModelObject(public val value: String)
