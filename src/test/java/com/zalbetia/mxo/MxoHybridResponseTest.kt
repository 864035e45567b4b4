/*
 * Tests the hybrid bridge that turns an interaction response into two JSON strings and rebuilds
 * the response from those strings, a URI string and a tid. Before each test an Android service
 * locator is installed from the Robolectric application context, and after each it is removed, so
 * the global instance never carries over between tests. The round-trip test builds a response with
 * success brand data and realtime customer data, serializes both parts, hydrates them and expects
 * an equal response. The second test expects null on both sides: from a failed response when
 * serializing, and from unusable input when hydrating.
 */
package com.zalbetia.mxo

import androidx.test.core.app.ApplicationProvider
import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.interactions.MXOInteractionResponse
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.hybrid.hybridHydrateResponseFromJson
import com.zalbetia.mxo.internal.hybrid.hybridSerializeRealtimeCustomerInteractionData
import com.zalbetia.mxo.internal.hybrid.hybridSerializeSuccessInteractionData
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.runtime.deviceinformation.AppName
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationData
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationPoint
import com.zalbetia.mxo.internal.runtime.toProperties
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorAndroid
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job: hand an interaction response to a WebView as JSON and rebuild it from the JSON the page
 * sends back (internal/hybrid).
 */
@RunWith(RobolectricTestRunner::class)
class MxoHybridResponseTest {

    @Before
    fun setUp() {
        // ServiceLocator.instance is a shared static, so it is replaced here and cleared in
        // tearDown.
        ServiceLocator.instance = ServiceLocatorAndroid(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        ServiceLocator.instance = null
    }

    @Test
    fun responseSurvivesTheRoundTripThroughAWebView() {
        val interaction = Interaction(URI("android://shop/basket"))
        // The brand part carries tid "tid-42" and one optimization point whose data is itself a
        // JSON string and whose name is "Welcome".
        val brand = BrandInteractionData.SuccessInteractionData(
            interaction = interaction,
            tid = TID("tid-42"),
            optimizationPoints = setOf(OptimizationPoint(path = PointPath("/banner"), data = OptimizationData("{\"text\":\"Hi\"}"), name = Name("Welcome"))),
        )
        // The customer part carries a site key, device information with an app name, and one
        // property, so each must survive the round trip.
        val customer = CustomerInteractionData.RealtimeCustomerInteractionData(
            interaction = interaction,
            sitekey = SiteKey("site-1"),
            deviceInformation = DeviceInformation(appName = AppName("Arsenal")),
            properties = mapOf("team" to "first").toProperties(),
        )
        // The public response uses its own MXOInteraction for the same URI as the internal
        // Interaction, and the same tid as the brand data.
        val response = MXOInteractionResponse(MXOInteraction(URI("android://shop/basket")), "tid-42", brand, customer)

        // Hydration takes the URI string and tid separately, then the customer JSON before the
        // brand JSON.
        val hydrated = hybridHydrateResponseFromJson(
            "android://shop/basket",
            "tid-42",
            response.hybridSerializeRealtimeCustomerInteractionData(),
            response.hybridSerializeSuccessInteractionData(),
        )

        // The whole response is compared, so every field set above must come back equal.
        assertEquals(response, hydrated)
        // Also checks that the point's name is read back as the plain string "Welcome".
        assertEquals("Welcome", (hydrated?.brandInteractionData as BrandInteractionData.SuccessInteractionData).optimizationPoints.single().nameString)
    }

    @Test
    fun onlySuccessfulCompleteResponsesAreHandedOver() {
        val interaction = Interaction(URI("android://shop/basket"))
        // A failure with no tid and no customer data; neither serializer may produce JSON for it.
        val failed = MXOInteractionResponse(MXOInteraction(URI("android://shop/basket")), null, BrandInteractionData.FailureData(null), null)
        assertNull(failed.hybridSerializeSuccessInteractionData())
        assertNull(failed.hybridSerializeRealtimeCustomerInteractionData())
        // An empty tid gives null even with well-formed "{}" for both parts.
        assertNull(hybridHydrateResponseFromJson("android://shop/basket", "", "{}", "{}"))
        // A brand part that is not JSON gives null instead of throwing; the interaction above is
        // used only to build that text.
        assertNull(hybridHydrateResponseFromJson("android://shop/basket", "tid", "{}", "not json ${interaction.uri}"))
    }
}
