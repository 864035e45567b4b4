package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable

/**
 * The type of the label of an asset response.
 */
@JvmInline
@Serializable
internal value class AssetResponseLabel(val value: String)
