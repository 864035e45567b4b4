package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * A name as the design time API sends it.
 */
@JvmInline
@Serializable
value class NameObject(val value: String)
