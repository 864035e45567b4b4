package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable

/**
 * The type of an image URL of an asset response.
 */
@JvmInline
@Serializable
internal value class AssetResponseImageUrl(val value: String)
