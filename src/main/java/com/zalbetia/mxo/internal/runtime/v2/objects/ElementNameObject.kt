package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Name of the element a capture reads.
 */
@JvmInline
@Serializable
public value class ElementNameObject(public val value: String)
