package com.zalbetia.mxo.internal.runtime.optimization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * **(Internal Use Only)** Contains the customizable message data associated with an
 * optimization.
 *
 * @internal
 * @param text The message text.
 * @param textSize The size of the message text.
 * @param textColorInHex The color of the message text in hex format.
 */
@Serializable
data class OptimizationMessage(
    val text: String = "",
    @SerialName("text-size") val textSize: Int = 12,
    @SerialName("text-color") val textColorInHex: String = "#000000"
)
