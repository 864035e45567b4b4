package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Name of the captured element.
 */
@JvmInline
@Serializable
value class ElementNameObject(val value: String)
