package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A "typealias" for [String] holding the asset markup
 */
@JvmInline
@Serializable
internal value class AssetMarkup(val value: String)
