package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * The app's current locale.
 */
@JvmInline
@Serializable
public value class AppLocaleObject(public val value: String)
