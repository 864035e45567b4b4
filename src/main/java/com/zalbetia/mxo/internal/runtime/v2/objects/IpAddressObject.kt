/*
 * Serializable inline wrapper; kotlinx encodes it as the bare address string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class IpAddressObject(val value: String)
