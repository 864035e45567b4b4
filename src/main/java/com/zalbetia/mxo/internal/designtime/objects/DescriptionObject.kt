package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * An inline class wrapping a `description` value.
 *
 * @property value The description value.
 */
@Serializable
@JvmInline
internal value class DescriptionObject(val value: String = "")
