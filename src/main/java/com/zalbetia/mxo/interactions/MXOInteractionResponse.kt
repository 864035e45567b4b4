package com.zalbetia.mxo.interactions

import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData

/**
 * The answer to an interaction: the [interaction] it answers, the customer's [tid], and the
 * exchanged data (what was sent and what the brand answered).
 */
data class MXOInteractionResponse internal constructor(
    val interaction: MXOInteraction,
    val tid: String?,
    internal val brandInteractionData: BrandInteractionData?,
    internal val customerInteractionData: CustomerInteractionData?,
)
