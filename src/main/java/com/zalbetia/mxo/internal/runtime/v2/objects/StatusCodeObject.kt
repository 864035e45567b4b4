/*
 * Serializable wrapper around an integer status code whose constructor defaults to zero.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class StatusCodeObject(val value: Int = 0)
