/*
 * Wraps a response code string in a serializable value class, encoded as the bare string.
 */
package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
internal value class AssetResponseCode(
    val value: String,
)
