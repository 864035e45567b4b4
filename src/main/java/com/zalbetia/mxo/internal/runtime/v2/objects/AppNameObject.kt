package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * The app's name as sent to the interaction API.
 */
@JvmInline
@Serializable
public value class AppNameObject(public val value: String)
