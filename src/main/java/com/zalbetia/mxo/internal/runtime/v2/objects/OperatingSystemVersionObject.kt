/*
 * Wraps an operating system version string as an inline serializable value.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class OperatingSystemVersionObject(val value: String)
