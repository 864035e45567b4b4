package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * An inline class wrapping a `deletable` flag.
 *
 * @property value The deletable value.
 */
@Serializable
@JvmInline
internal value class DeletableObject(val value: Boolean = false)
