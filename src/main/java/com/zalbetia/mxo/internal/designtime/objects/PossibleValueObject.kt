package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * One allowed value of a customer attribute.
 */
@JvmInline
@Serializable
value class PossibleValueObject(val value: String)
