/*
 * Full-screen asset markup with an optional image; its type is fixed to "full", the value parse
 * scans for.
 */
package com.zalbetia.mxo.internal.runtime.assets

import com.zalbetia.mxo.internal.runtime.optimization.OptimizationImage
import kotlinx.serialization.Serializable

/**
 * Optimization asset markup for full screen asset.
 */
@Serializable
internal data class MobileOptimizationFullScreenAssetMarkup(
    val image: OptimizationImage? = null
) : MobileOptimizationAssetMarkup() {
    override val type: String = "full"
}
