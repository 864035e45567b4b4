package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The HTTP status repeated in a response body.
 */
@JvmInline
@Serializable
value class StatusObject(val value: Int)
