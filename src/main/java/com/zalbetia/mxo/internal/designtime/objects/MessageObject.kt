package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The human readable message of a response.
 */
@JvmInline
@Serializable
value class MessageObject(val value: String)
