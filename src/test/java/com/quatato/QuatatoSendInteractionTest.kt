/*
 * Covers two ways an interaction is sent. A live request must return a response with a tid and a
 * single optimization point. An interaction stored offline whose send fails with a server error
 * must keep its stored row, and the next processing run must send it and remove the row.
 */
package com.quatato

import com.quatato.android.infrastructure.configuration.selectSiteKey
import com.quatato.android.infrastructure.configuration.selectThinstance
import com.quatato.android.infrastructure.server.requests.BaseRequest
import com.quatato.connectivity.HttpNetworkOperationError
import com.quatato.mobile.interactions.OneInteractionPath
import com.quatato.mobile.interactions.OneRequest
import com.quatato.mobile.sendInteraction
import com.quatato.mobile.tid
import com.quatato.responsehandlers.SendInteractionPropertiesCallback
import com.quatato.utils.NetworkErrorHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.net.URI
import java.util.Base64

/** The app sends an interaction with properties and gets the tenant's optimization for it. */
@RunWith(RobolectricTestRunner::class)
class QuatatoSendInteractionTest {

    @After
    fun tearDown() = StandInServer.reset()

    @Test
    fun sendInteractionReceivesItsOptimization() {
        QuatatoTestSupport.start()

        val request = OneRequest.Builder()
            .interactionPath(OneInteractionPath(URI("/checkout")))
            .properties(mapOf("memberName" to "Sam"))
            .build()
        // await pumps the main looper until the future is done, because the SDK delivers the
        // response there.
        val response = QuatatoTestSupport.await(sendInteraction(request))!!

        assertTrue(response.success)
        assertEquals("/checkout", response.interactionPath.value.toString())
        assertTrue(response.tid!!.startsWith("tid-"))
        // The tid in the response must also be what the top-level tid value returns.
        assertEquals(response.tid, tid)
        val point = response.optimizationPoints.single()
        assertEquals("Free delivery banner", point.name)
        assertEquals("Checkout banner", point.viewPointName)
        // point.data is Base64. The decoded actions text must contain the memberName property
        // value Sam placed in the message.
        val actions = String(Base64.getDecoder().decode(point.data))
        assertTrue(actions, actions.contains("Free delivery for Sam today"))
    }

    @Test
    fun storedInteractionFailingWithServerErrorIsSentAtTheNextTry() {
        QuatatoTestSupport.start()
        val state = OneInternalProvider.getStateStore().state
        val dao = OneInternalProvider.getOfflineInteractionsDAO()
        val offline = OneInternalProvider.getOfflineInteractionsManager()
        // Emptying the table first means stored() returns only the row saved below, so single()
        // can take its id.
        dao.deleteAllRequests()
        offline.saveInteraction(QuatatoTestSupport.SITE_KEY, BaseRequest("android://com.cylano.official/checkout"))
        fun stored() = mutableListOf<Long>().also { ids ->
            dao.forEach(selectSiteKey(state), selectThinstance(state)) { ids += it.id }
        }
        val id = stored().single()

        // The callback is built for that stored row and receives a 503; the row must still be
        // present afterwards.
        SendInteractionPropertiesCallback("/checkout", OneInternalProvider.getQueueManager(), NetworkErrorHandler(), id, true)
            .onFailure(HttpNetworkOperationError(503, "Service Unavailable", "text/plain", ""))
        assertEquals(listOf(id), stored())

        // Processing the saved interactions sends the row again, and the looper is pumped until
        // the table is empty.
        offline.processSavedInteractions()
        QuatatoTestSupport.idleUntil { stored().isEmpty() }
        assertEquals(emptyList<Long>(), stored())
    }
}
