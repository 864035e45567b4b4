package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * A touchpoint's base URL.
 */
@JvmInline
@Serializable
value class BaseUrlObject(val value: String)
