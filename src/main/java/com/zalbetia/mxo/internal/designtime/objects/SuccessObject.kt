package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Whether the API call succeeded.
 */
@JvmInline
@Serializable
value class SuccessObject(val value: Boolean = false)
