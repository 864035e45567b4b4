/*
 * Tests the runtime store in two forms: the FlowStore built by ServiceLocatorAndroid, and a
 * FlowStoreImpl built by hand with only the interaction map reducer and its fetch epic.
 * Configuration updates are dispatched and read back through selectors. A USER configuration with
 * an https thinstance is valid and puts the SDK in RUNTIME. An ADMIN configuration over plain http
 * is invalid and gives DESIGN_TIME_OFF. In both store forms, the fetch epic must end in
 * SERVER_FETCH_ERROR.
 */
package com.zalbetia.mxo

import androidx.test.core.app.ApplicationProvider
import com.zalbetia.mxo.internal.configuration.Configuration
import com.zalbetia.mxo.internal.configuration.Mode
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.configurationTouchpointWithAndroidScheme
import com.zalbetia.mxo.internal.configuration.configurationUpdate
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.NetworkAction
import com.zalbetia.mxo.internal.runtime.interactionmap.addInteractionMapReducer
import com.zalbetia.mxo.internal.runtime.interactionmap.interactionMapFetchEpic
import com.zalbetia.mxo.internal.runtime.interactionmap.interactionMapState
import com.zalbetia.mxo.internal.services.ServiceLocatorAndroid
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.FlowStoreImpl
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionMap
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The runtime's store as the service locator builds it: configuration rules, SDK mode switching and
 * the interaction map fetch epic.
 */
@RunWith(RobolectricTestRunner::class)
class MxoConfigurationStateTest {

    /**
     * The located object is cast to FlowStore<QuatatoState>. The generic argument cannot be
     * checked at run time, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun store(): FlowStore<QuatatoState> =
        ServiceLocatorAndroid(ApplicationProvider.getApplicationContext()).locate(ServiceLocatorKeyState.FLOW_STORE) as FlowStore<QuatatoState>

    /**
     * Site key and touchpoint are fixed, and the touchpoint URI shop has no scheme; only the
     * thinstance URI and the mode differ between tests.
     */
    private fun configuration(thinstance: String, mode: Mode) = Configuration(
        siteKey = SiteKey("site-1"),
        touchpoint = Touchpoint(uri = URI("shop")),
        thinstance = Thinstance(URI(thinstance)),
        mode = mode,
    )

    @Test
    fun validUserConfigurationRunsTheRuntime() {
        val store = store()
        store.dispatch(configurationUpdate(configuration("https://tenant.example", Mode.USER)))

        assertTrue(configurationIsValid(store.state))
        assertEquals(URI("android://shop"), configurationTouchpointWithAndroidScheme(store.state))
        assertEquals(SdkMode.RUNTIME, selectSdkMode(store.state))
    }

    @Test
    fun adminWithPlainHttpThinstanceSwitchesDesignTimeOff() {
        val store = store()
        store.dispatch(configurationUpdate(configuration("http://tenant.example", Mode.ADMIN)))

        assertFalse(configurationIsValid(store.state))
        // With ADMIN mode, an http thinstance fails the validity check, and the mode selector
        // reports DESIGN_TIME_OFF.
        assertEquals(SdkMode.DESIGN_TIME_OFF, selectSdkMode(store.state))
    }

    @Test
    fun interactionMapFetchWithoutARemoteSourceFails() {
        val store = store()
        store.dispatch(configurationUpdate(configuration("https://tenant.example", Mode.USER)))

        // The fetch epic starts on a background dispatcher; repeat the trigger until it answers.
        val deadline = System.currentTimeMillis() + 10_000
        // Each NetworkUpdate with internet is a fresh trigger. The loop ends once a fetch result
        // code is set or after 10 seconds, whichever comes first, polling every 50 ms.
        while (store.state.interactionMapState?.fetchSystemCode == null && System.currentTimeMillis() < deadline) {
            store.dispatch(NetworkAction.NetworkUpdate(hasInternet = true))
            Thread.sleep(50)
        }

        assertEquals(SystemCodeInteractionMap.SERVER_FETCH_ERROR, store.state.interactionMapState?.fetchSystemCode)
    }

    @Test
    fun actionDispatchedRightAfterTheStoreStartsReachesTheEpics() {
        // The epics' coroutines have not run yet when the first action is dispatched.
        val dispatcher = StandardTestDispatcher()
        // With serviceLocator null, the epic has no remote source to fetch from, so its expected
        // result is SERVER_FETCH_ERROR.
        val store = FlowStoreImpl(
            reducer = CombinedReducerBuilder().apply { addInteractionMapReducer() }.combined,
            serviceLocator = null,
            logger = Logger,
            epics = listOf(interactionMapFetchEpic(CoroutineDispatchers(io = dispatcher), Logger)),
            scope = CoroutineScope(dispatcher),
        )
        // This action is dispatched before the epics' coroutines have run on the
        // StandardTestDispatcher. The assertion below still requires the epic to receive it.
        store.dispatch(NetworkAction.NetworkUpdate(hasInternet = true))
        // advanceUntilIdle runs every queued coroutine on the test scheduler, including the epic
        // and its fetch, before the state is read.
        dispatcher.scheduler.advanceUntilIdle()

        assertEquals(SystemCodeInteractionMap.SERVER_FETCH_ERROR, store.state.interactionMapState?.fetchSystemCode)
    }
}
