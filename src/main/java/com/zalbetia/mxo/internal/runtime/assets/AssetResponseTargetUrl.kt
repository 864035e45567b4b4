package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable

/**
 * The type of a target URL of an asset response.
 */
@JvmInline
@Serializable
internal value class AssetResponseTargetUrl(val value: String)
