package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Name of an interaction property.
 */
@JvmInline
@Serializable
public value class PropertyNameObject(public val value: String)
