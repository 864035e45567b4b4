package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The element attribute a capture point reads.
 */
@JvmInline
@Serializable
value class AttributeObject(val value: String)
