package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Type of the element a capture reads.
 */
@JvmInline
@Serializable
public value class ElementTypeObject(public val value: String)
