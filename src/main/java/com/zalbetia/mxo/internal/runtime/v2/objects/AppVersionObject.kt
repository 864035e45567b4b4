package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * The app's version.
 */
@JvmInline
@Serializable
public value class AppVersionObject(public val value: String)
