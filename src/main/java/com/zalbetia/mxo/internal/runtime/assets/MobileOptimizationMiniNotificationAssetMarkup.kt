/*
 * Describes a serializable mini notification asset with a message, an optional image, a background
 * color and a display duration, using defaults for fields missing from the input. Its type string
 * also encodes the on-screen position, which is resolved lazily into the Position enum.
 */
package com.zalbetia.mxo.internal.runtime.assets

import com.zalbetia.mxo.internal.runtime.optimization.OptimizationImage
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MobileOptimizationMiniNotificationAssetMarkup(
    override val type: String = "mini-bottom",
    val message: OptimizationMessage = OptimizationMessage(),
    val image: OptimizationImage? = null,
    @SerialName("background-color") val backgroundColorInHex: String = "#FFFFFF",
    @SerialName("presentation-time") val presentationTimeInMilliseconds: Int = 6000,
) : MobileOptimizationAssetMarkup() {
    /**
     * Parsed once, on first access. An unrecognized type such as "mini-side" yields BOTTOM.
     */
    val position by lazy {
        Position.parse(type)
    }

    /**
     * Only -1 means no timeout. Any other value, including 0, gives false.
     */
    val showIndefinitely: Boolean
        get() = presentationTimeInMilliseconds == -1

    enum class Position(val value: String) {
        TOP("mini-top"),
        BOTTOM("mini-bottom"),
        INLINE("mini-inline");

        companion object {
            // Unknown or missing values fall back to BOTTOM.
            fun parse(string: String?): Position =
                values().firstOrNull {
                    it.value == string
                } ?: BOTTOM
        }
    }
}
