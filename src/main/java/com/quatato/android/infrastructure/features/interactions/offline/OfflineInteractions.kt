/*
 * saveInteraction writes a row tagged with the caller's site key and the thinstance of the current
 * state. processSavedInteractions reads the rows of the configured site and server and queues each
 * one that is not already pending. The send callback reports back by id through
 * interactionSentSuccess or interactionSendFailed, and both release that id from inFlight.
 * inFlight is the shared state that keeps a row from being queued twice while its send is pending.
 */
package com.quatato.android.infrastructure.features.interactions.offline

import com.google.gson.Gson
import com.quatato.android.infrastructure.configuration.selectSiteKey
import com.quatato.android.infrastructure.configuration.selectThinstance
import com.quatato.android.infrastructure.server.entitys.Property
import com.quatato.android.infrastructure.server.requests.BaseRequest
import com.quatato.android.state.QuatatoState
import com.quatato.responsehandlers.SendInteractionPropertiesCallback
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Store
import com.quatato.utils.NetworkErrorHandler
import com.quatato.utils.QueueManager
import java.util.Collections

/**
 * The offline manager over the SQLite store: a stored request is queued again with a callback
 * that deletes it once it went out, or leaves it for the next processing when it did not.
 */
class OfflineInteractions(
    private val dao: OfflineInteractionsDAO,
    private val queueManager: QueueManager,
    private val store: Store<QuatatoState>,
    private val logger: Logger,
) : OfflineInteractionsManager {

    private val gson = Gson()
    /**
     * Ids queued and not yet reported back. A synchronized set serializes add and remove calls
     * made at the same time.
     */
    private val inFlight: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    override fun saveInteraction(siteKey: String, request: BaseRequest) {
        val state = store.state
        dao.saveOfflineRequest(
            offlineInteractionEntity {
                this.siteKey = siteKey
                // With no thinstance configured, the row gets an empty thinstance, the placeholder
                // that updatePlaceholders fills in later.
                thinstance = selectThinstance(state)?.uri?.toString().orEmpty()
                // A request without a URI is stored with an empty uri.
                uri = request.uri.orEmpty()
                // Null properties are stored as an empty JSON array, so the fromJson in
                // processSavedInteractions gets an array back.
                properties = gson.toJson(request.properties ?: emptyArray<Property>())
            }
        )
    }

    override fun processSavedInteractions() {
        val state = store.state
        val siteKey = selectSiteKey(state)
        // Only rows whose site key and thinstance match the current state are visited; placeholder
        // rows wait for updatePlaceholders. The count and any error in the returned Either are
        // ignored.
        dao.forEach(siteKey, selectThinstance(state)) { entity ->
            if (inFlight.add(entity.id)) {
                val request = BaseRequest(entity.uri)
                request.properties = gson.fromJson(entity.properties, Array<Property>::class.java)
                // entity.id goes to the callback so its outcome can be routed back here by id.
                val callback = SendInteractionPropertiesCallback(entity.uri, queueManager, NetworkErrorHandler(), entity.id, true)
                // The item is queued under the row's own site key, not the one in the current
                // state.
                queueManager.addToQueue(QueueManager.QueueItem(entity.siteKey, request, callback, 12))
            }
        }
    }

    /**
     * The id is released before the delete, and the delete's result is not checked.
     */
    override fun interactionSentSuccess(id: Long) {
        inFlight.remove(id)
        dao.deleteRequest(id)
    }

    /**
     * The row is left in the table; releasing the id lets the next processSavedInteractions queue
     * it again.
     */
    override fun interactionSendFailed(id: Long) {
        inFlight.remove(id)
    }
}
