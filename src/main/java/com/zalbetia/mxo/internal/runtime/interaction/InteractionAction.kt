package com.zalbetia.mxo.internal.runtime.interaction

/**
 * Actions of the interaction exchange: a send of an interaction, of properties or of a response
 * code, and the result of an exchange.
 */
internal sealed class InteractionAction {

    data class InteractionSend(val customerInteractionData: CustomerInteractionData) : InteractionAction()

    data class InteractionSendProperties(val customerInteractionData: CustomerInteractionData) : InteractionAction()

    data class InteractionSendResponseCode(val interaction: Interaction, val responseCode: String) : InteractionAction()

    data class InteractionSendResult(
        val customerInteractionData: CustomerInteractionData,
        val brandInteractionData: BrandInteractionData,
    ) : InteractionAction()
}
