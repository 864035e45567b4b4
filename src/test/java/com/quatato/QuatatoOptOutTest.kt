/*
 * Sets the opt-out flag through its public property and sends a checkout interaction in each
 * state. When opted out, the response must carry no tid and no optimization points. When opted
 * back in, a tid and the single banner point must return. start must run first so that the SDK is
 * configured against StandInServer.
 */
package com.quatato

import com.quatato.mobile.interactions.OneInteractionPath
import com.quatato.mobile.interactions.OneRequest
import com.quatato.mobile.oneOptOutConfiguration
import com.quatato.mobile.optOutConfiguration
import com.quatato.mobile.sendInteraction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.net.URI

/** A user opts out (no tid, no personalised answer), then opts back in. */
@RunWith(RobolectricTestRunner::class)
class QuatatoOptOutTest {

    @After
    fun tearDown() = StandInServer.reset()

    /**
     * Sends an interaction on the /checkout path and waits for the response while pumping the main
     * looper; the !! fails the test if the future yields null.
     */
    private fun checkout() = QuatatoTestSupport.await(
        sendInteraction(OneRequest.Builder().interactionPath(OneInteractionPath(URI("/checkout"))).build())
    )!!

    @Test
    fun optOutThenBackIn() {
        QuatatoTestSupport.start()

        optOutConfiguration = oneOptOutConfiguration { optOut = true }
        // The new setting is applied through the main looper, so the read-back and the next
        // interaction see it only after idle.
        QuatatoTestSupport.idle()
        assertEquals(true, optOutConfiguration?.optOut)
        val optedOut = checkout()
        assertTrue(optedOut.tid.isNullOrEmpty())
        assertTrue(optedOut.optimizationPoints.isEmpty())

        // Setting optOut to false must undo the earlier opt-out, so the same checkout again gets a
        // tid with the tid- prefix and the personalised point.
        optOutConfiguration = oneOptOutConfiguration { optOut = false }
        QuatatoTestSupport.idle()
        assertEquals(false, optOutConfiguration?.optOut)
        val optedIn = checkout()
        assertTrue(optedIn.tid!!.startsWith("tid-"))
        assertEquals("Free delivery banner", optedIn.optimizationPoints.single().name)
    }
}
