/*
 * Checks that generateIdentityTransferUri leaves an outgoing link unchanged until an interaction
 * response supplies a tid. Once it has, the method appends that tid as the one-tid query
 * parameter. StandInServer is reset after each test so that answers from one test do not carry
 * into the next.
 */
package com.quatato

import com.quatato.mobile.generateIdentityTransferUri
import com.quatato.mobile.interactions.OneInteractionPath
import com.quatato.mobile.interactions.OneRequest
import com.quatato.mobile.sendInteraction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.net.URI

/** An outgoing link carries the user's tid (one-tid) once the server has given one. */
@RunWith(RobolectricTestRunner::class)
class QuatatoIdentityTransferTest {

    @After
    fun tearDown() = StandInServer.reset()

    @Test
    fun outgoingLinkGetsTheTid() {
        QuatatoTestSupport.start()
        val link = URI("https://shop.club.example/kits?size=M")
        // start has just cleared the user profile and no interaction has been sent, so there is no
        // tid yet and the link must come back equal to itself.
        assertEquals(link, link.generateIdentityTransferUri())

        val tid = QuatatoTestSupport.await(
            sendInteraction(OneRequest.Builder().interactionPath(OneInteractionPath(URI("/"))).build())
        )!!.tid!!
        // The tid from the response reaches the link builder through SDK state that is updated on
        // the main looper, so the looper is run before the second check.
        QuatatoTestSupport.idle()

        // The existing size=M query is kept and the tid is joined with an ampersand; a tid of
        // tid-abc would give ?size=M&one-tid=tid-abc.
        assertEquals(URI("https://shop.club.example/kits?size=M&one-tid=$tid"), link.generateIdentityTransferUri())
    }
}
