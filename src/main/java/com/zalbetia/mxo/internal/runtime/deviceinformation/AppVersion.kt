package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Specifies the application version.
 * @param value The version of the application as a string.
 */
@JvmInline
@Serializable
value class AppVersion(val value: String)
