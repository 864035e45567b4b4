package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * One parameter of a response's localised message.
 */
@JvmInline
@Serializable
value class MessageI18nKeyParamObject(val value: String)
