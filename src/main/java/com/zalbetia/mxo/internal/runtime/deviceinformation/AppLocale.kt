package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Specifies the current locale of the app.
 * @param value The locale as a string.
 */
@JvmInline
@Serializable
value class AppLocale(val value: String)
