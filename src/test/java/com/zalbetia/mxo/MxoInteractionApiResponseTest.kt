/*
 * Tests how toBrandInteractionData maps each kind of HTTP answer from the v2 interaction API to
 * brand interaction data, given the customer data that was sent and the Base64 codec. A successful
 * body yields the tid and optimization points whose data is Base64-decoded. Error answers are told
 * apart by status code and, for 404, by the status message text. Answers without a body map to a
 * communication failure for 503 and to missing data for 200.
 */
package com.zalbetia.mxo

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.network.http.Headers
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.runtime.interaction.toBrandInteractionData
import com.zalbetia.mxo.internal.runtime.v2.objects.InteractionApiResponseObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OptimizationDataObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OptimizationDirectiveObject
import com.zalbetia.mxo.internal.runtime.v2.objects.StatusMessageObject
import com.zalbetia.mxo.internal.runtime.v2.objects.StringPathObject
import com.zalbetia.mxo.internal.runtime.v2.objects.TidObject
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * How answers of the v2 interaction API become brand interaction data.
 */
class MxoInteractionApiResponseTest {

    private val interaction = Interaction(URI("android://shop/basket"))
    /**
     * The interaction of this sent data is the one the 404 results are expected to carry back.
     */
    private val sent = CustomerInteractionData.RealtimeCustomerInteractionData(interaction, SiteKey("site-1"), DeviceInformation())

    /**
     * The error body holds only a status message, so the mapping is checked on code and message
     * alone.
     */
    private fun apiError(code: Int, message: String) =
        HttpResponse.ApiError(InteractionApiResponseObject(statusMessage = StatusMessageObject(message)), HttpResponseCode(code), Headers.EMPTY)

    @Test
    fun successCarriesTidAndDecodedOptimizations() {
        // The optimization data is "Hello" Base64-encoded; the result must carry the decoded text.
        val body = InteractionApiResponseObject(
            tid = TidObject("tid-7"),
            optimizations = setOf(OptimizationDirectiveObject(path = StringPathObject("/banner"), data = OptimizationDataObject(Base64.encodeToString("Hello".toByteArray())))),
        )
        val result = HttpResponse.Success(body, HttpResponseCode.CODE_200_OK, Headers.EMPTY).toBrandInteractionData(sent, Base64)

        // The cast fails with ClassCastException if any other kind of data came back, and
        // smart-casts result for the lines below.
        result as BrandInteractionData.SuccessInteractionData
        assertEquals("tid-7", result.tid.value)
        assertEquals("Hello", result.optimizationPoints.single().data.value)
    }

    @Test
    fun notFoundAnswersTellUnknownTouchpointFromUnknownInteraction() {
        // Both answers below are 404; only the message decides between unknown touchpoint and
        // unknown interaction.
        val touchpoint = apiError(404, "Touchpoint cannot be resolved. URI nor response code available for touchpoint resolution.")
        assertEquals(BrandInteractionData.UnknownTouchpointData(interaction), touchpoint.toBrandInteractionData(sent, Base64))
        assertEquals(BrandInteractionData.UnknownInteractionData(interaction), apiError(404, "No such interaction").toBrandInteractionData(sent, Base64))
        // A 400 answer maps to MissingData, which carries no interaction.
        assertEquals(BrandInteractionData.MissingData, apiError(400, "Invalid parameter, empty or bad data in request").toBrandInteractionData(sent, Base64))
    }

    @Test
    fun serverErrorsAreCommunicationFailures() {
        val noBody = HttpResponse.ApiErrorNoBody(HttpResponseCode(503), Headers.EMPTY)
        // An error without a body, here 503, is a communication failure.
        assertEquals(BrandInteractionData.CommunicationFailure, noBody.toBrandInteractionData(sent, Base64))
        // A 200 answer without a body is not a success but MissingData.
        assertEquals(BrandInteractionData.MissingData, HttpResponse.SuccessNoBody(HttpResponseCode.CODE_200_OK, Headers.EMPTY).toBrandInteractionData(sent, Base64))
    }
}
