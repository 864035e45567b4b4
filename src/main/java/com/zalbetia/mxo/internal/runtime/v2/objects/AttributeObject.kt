package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * The element attribute a capture reads.
 */
@JvmInline
@Serializable
public value class AttributeObject(public val value: String)
