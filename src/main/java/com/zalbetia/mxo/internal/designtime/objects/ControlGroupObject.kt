/*
 * Wraps a Double that is encoded as a bare number, with no range checks.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class ControlGroupObject(val value: Double)
