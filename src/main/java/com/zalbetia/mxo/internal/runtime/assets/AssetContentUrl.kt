package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A "typealias" for [String] holding the URL of the asset content
 */
@JvmInline
@Serializable
internal value class AssetContentUrl(val value: String)
