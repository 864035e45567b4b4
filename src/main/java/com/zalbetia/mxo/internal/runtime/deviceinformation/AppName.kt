package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Specifies the app name.
 * @param value The app name as a string.
 */
@JvmInline
@Serializable
value class AppName(val value: String)
