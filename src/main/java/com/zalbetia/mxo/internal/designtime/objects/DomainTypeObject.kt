package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * An inline class wrapping a domain type value.
 *
 * @property value The domain type value.
 */
@Serializable
@JvmInline
internal value class DomainTypeObject(val value: String)
