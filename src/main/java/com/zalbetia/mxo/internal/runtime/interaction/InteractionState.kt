package com.zalbetia.mxo.internal.runtime.interaction

/**
 * The last exchanged pair of customer and brand interaction data.
 */
data class InteractionState(
    val lastResult: Pair<CustomerInteractionData, BrandInteractionData>? = null,
)
