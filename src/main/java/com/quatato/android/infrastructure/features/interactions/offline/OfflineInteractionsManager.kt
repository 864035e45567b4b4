package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.android.infrastructure.server.requests.BaseRequest

/**
 * Keeps the interactions that could not be sent and sends them when the connection is back.
 */
interface OfflineInteractionsManager {

    /** Stores a request for later. */
    fun saveInteraction(siteKey: String, request: BaseRequest)

    /** Queues the stored requests of the configured site again. */
    fun processSavedInteractions()

    /**
     * A stored request went out (or was refused as a bad request, and its properties were resent one
     * by one): it is dropped.
     */
    fun interactionSentSuccess(id: Long)

    /** A stored request did not go out: it stays stored and is sent again at the next processing. */
    fun interactionSendFailed(id: Long)
}
