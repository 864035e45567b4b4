package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * A value of a customer attribute.
 */
@JvmInline
@Serializable
value class AttributeValueObject(val value: String)
