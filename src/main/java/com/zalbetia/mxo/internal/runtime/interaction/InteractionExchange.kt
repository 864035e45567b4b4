package com.zalbetia.mxo.internal.runtime.interaction

/**
 * Exchanges customer interaction data with the server for the brand's answer. Implementations
 * report failures as [BrandInteractionData] rather than throwing.
 */
internal interface InteractionExchange {
    suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData
}
