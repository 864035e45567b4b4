/*
 * Exercises single SDK components directly under Robolectric instead of going through the public
 * API. It covers the network monitor's store flags, recycling a list row, zipping an empty log
 * folder, error handling and threading in a store with thunk middleware, a permission thunk with
 * no activity, the offline placeholder epic, the injected touch listener and the on-submit
 * capture. Tests that call QuatatoTestSupport.start share the process-wide SDK. The store tests
 * instead build their own store with createStore, so they are not affected by that shared state.
 */
package com.quatato

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.collection.ArrayMap
import androidx.test.core.app.ApplicationProvider
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.features.interactions.offline.OfflineInteractionAction
import com.quatato.android.infrastructure.features.interactions.offline.updateOfflinePlaceholdersEpic
import com.quatato.android.infrastructure.features.pokerchip.PokerchipSelectors
import com.quatato.android.infrastructure.features.pokerchip.PokerchipState
import com.quatato.android.infrastructure.features.pokerchip.PokerchipThunks
import com.quatato.android.infrastructure.features.pokerchip.pokerchipReducer
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeState
import com.quatato.android.infrastructure.network.ConnectionNetworkMonitor
import com.quatato.android.infrastructure.network.selectHasInternet
import com.quatato.android.infrastructure.network.selectHasWifi
import com.quatato.android.infrastructure.ui.lists.CheckableListViewHolder
import com.quatato.android.infrastructure.util.zipTo
import com.quatato.android.state.QuatatoState
import com.quatato.captures.BaseOnSubmitCapture
import com.quatato.highlight.listeners.OneBaseListener
import com.quatato.highlight.listeners.OneListenerFactory
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Reducer
import com.quatato.sdk.state.applyMiddleware
import com.quatato.sdk.state.createStore
import com.quatato.sdk.state.middleware.thunk.Thunk
import com.quatato.sdk.state.middleware.thunk.thunkMiddleware
import com.quatato.utils.ElementItem
import com.quatato.utils.ViewInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** Pieces of the SDK as the app meets them: connectivity, the admin lists, the log share, the store. */
@RunWith(RobolectricTestRunner::class)
class QuatatoSdkPartsTest {

    @After
    fun tearDown() = StandInServer.reset()

    @Test
    fun losingWifiKeepsInternetOverCellular() {
        val app = QuatatoTestSupport.start()
        val store = OneInternalProvider.getFlowStore()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The monitor's callbacks are called by hand here, so each call below plays the part of a
        // platform network event.
        val monitor = ConnectionNetworkMonitor(app, store)
        val wifi = ShadowNetwork.newInstance(101)
        val cellular = ShadowNetwork.newInstance(102)
        // Each network gets exactly one transport plus NET_CAPABILITY_INTERNET, so wifi and
        // cellular can each carry internet on their own.
        fun caps(transport: Int) = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(transport)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // Wifi is announced before cellular. Each network goes through onAvailable and then
        // onCapabilitiesChanged with the capabilities the shadow now returns for it.
        for ((network, transport) in listOf(wifi to NetworkCapabilities.TRANSPORT_WIFI,
                cellular to NetworkCapabilities.TRANSPORT_CELLULAR)) {
            shadowOf(cm).setNetworkCapabilities(network, caps(transport))
            monitor.onAvailable(network)
            monitor.onCapabilitiesChanged(network, cm.getNetworkCapabilities(network)!!)
        }
        // The flags settle asynchronously, so the looper is pumped until both are set, for at most
        // 10 seconds.
        QuatatoTestSupport.idleUntil { monitor.hasWifi && monitor.hasInternet }

        // a lost network has no capabilities left
        shadowOf(cm).setNetworkCapabilities(wifi, null)
        monitor.onLost(wifi)
        // Waits until the store has dropped wifi. The assertions then require internet to stay
        // true, because cellular still holds its own internet capability.
        QuatatoTestSupport.idleUntil { !selectHasWifi(store.state) }
        assertFalse(selectHasWifi(store.state))
        assertTrue("cellular still carries internet", selectHasInternet(store.state))
    }

    @Test
    fun recycledRowWithoutIconShowsNoIcon() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The holder is built and bound directly on a plain FrameLayout, in the same way a list
        // would bind a holder it reuses.
        val binding = CheckableListViewHolder.Entry.EntryBinding(FrameLayout(app))
        val row = CheckableListViewHolder.Entry(binding)
        fun config(icon: CheckableListViewHolder.Configuration.FontIcon?) =
            CheckableListViewHolder.Configuration("Entry", null, icon, {}, {}, {}, false)

        row.bind(config(CheckableListViewHolder.Configuration.FontIcon(R.string.th_icon_boolean, R.color.th_icon_boolean)))
        // Index 2 of compoundDrawablesRelative is the end drawable (the order is start, top, end,
        // bottom), and that is where the font icon must appear.
        assertNotNull(binding.checkable!!.compoundDrawablesRelative[2])
        // Rebinding the same holder with a null icon is a recycled row: the end drawable must be
        // cleared, not kept from the previous item.
        row.bind(config(null))
        assertNull("the previous item's icon is gone", binding.checkable!!.compoundDrawablesRelative[2])
    }

    @Test
    fun sharingNoLogsLeavesNoStaleArchive() = runBlocking {
        val logs = Files.createTempDirectory("logs").toFile()
        // A zip named after the folder plus .zip already sits beside it, still holding an earlier
        // share.
        val zip = File(logs.parentFile, "${logs.name}.zip").apply { writeText("an earlier share") }
        // Zipping the empty folder must overwrite that file and leave it at 0 bytes.
        // Dispatchers.Unconfined starts the work in the calling coroutine.
        logs.zipTo(zip, Dispatchers.Unconfined)
        assertEquals(0L, zip.length())
        zip.delete()
        // runBlocking returns its last expression and zip.delete() returns Boolean, so the
        // trailing Unit keeps the test method's return type Unit, as JUnit needs.
        Unit
    }

    @Test
    fun actionFailingDownstreamIsReducedOnce() {
        var reduced = 0
        // throwErrors = true lets the reducer's exception come back out of dispatch, which both
        // assertThrows calls rely on.
        val store = createStore(
            initialState = 0,
            throwErrors = true,
            reducer = Reducer { state, action ->
                if (action == "plain action" || action is Thunk<*>) {
                    reduced++
                    throw IllegalStateException("reducer failed")
                }
                state
            },
            enhancer = applyMiddleware(thunkMiddleware(Logger)),
        )
        assertThrows(IllegalStateException::class.java) { store.dispatch("plain action") }
        assertThrows(IllegalStateException::class.java) { store.dispatch(Thunk<Int> { _, _ -> null }) }
        // Two failing dispatches must give exactly two reductions, one for the string and one for
        // the thunk that passed through the middleware. A count of 3 or more would mean a failing
        // action had been reduced again.
        assertEquals(2, reduced)
    }

    @Test
    fun actionFromAnotherThreadWaitsForTheRunningReduction() {
        val reducing = CountDownLatch(1)
        val release = CountDownLatch(1)
        val store = createStore(
            initialState = listOf<String>(),
            reducer = Reducer { state, action ->
                if (action == "first") {
                    reducing.countDown()
                    release.await()
                }
                if (action is String) state + action else state
            },
        )
        val first = thread { store.dispatch("first") }
        // The second dispatch is started only once the first is inside the reducer.
        reducing.await()
        val second = thread { store.dispatch("second") }
        // Polls every 5 ms until the second thread is parked in WAITING or has ended, so that the
        // release happens while it is blocked.
        while (second.state != Thread.State.WAITING && second.state != Thread.State.TERMINATED) Thread.sleep(5)
        release.countDown()
        first.join()
        second.join()
        // first followed by second shows that the second dispatch waited and was reduced on top of
        // the first result; overlapping reductions could lose or reorder an entry.
        assertEquals(listOf("first", "second"), store.state)
    }

    @Test
    fun permissionRequestWithoutResumedActivityCanBeMadeAgain() {
        // The store starts in DESIGN_TIME_ON with an empty PokerchipState, and this test resumes
        // no activity.
        val store = createStore(
            initialState = QuatatoState(pokerchipState = PokerchipState(), sdkModeState = SdkModeState(SdkMode.DESIGN_TIME_ON)),
            reducer = pokerchipReducer(),
            enhancer = applyMiddleware(thunkMiddleware(Logger)),
        )
        store.dispatch(PokerchipThunks.requestRequiredPermissions())
        // With no activity to ask through, the thunk must leave the requesting flag false, so a
        // later request is not blocked.
        assertFalse(PokerchipSelectors.selectIsRequestingRequiredPermissions(store.state))
    }

    @Test
    fun configurationUpdateReportsThePlaceholderUpdate() = runBlocking {
        QuatatoTestSupport.start()
        val state = OneInternalProvider.getStateStore().state
        val update = ConfigurationAction.Update(state.configurationState!!.configuration)
        // The epic gets a one-item flow holding the update and a state getter returning the
        // snapshot read above. single() fails unless exactly one action comes out.
        val outcome = updateOfflinePlaceholdersEpic(CoroutineDispatchers)(flowOf(update)) { state }.single()
        assertEquals(OfflineInteractionAction.PlaceholderUpdateSuccess, outcome)
    }

    @Test
    fun appTouchListenerKeepsWorkingWhileAndAfterTheSdkWatchesTheView() {
        QuatatoTestSupport.start()
        val button = Button(ApplicationProvider.getApplicationContext<Application>())
        var touches = 0
        // The app's listener counts each touch and returns false, so it never consumes the event.
        button.setOnTouchListener { _, _ -> touches++; false }
        val item = ElementItem(button, "/checkout/Button", "/checkout").apply {
            viewInformation = ViewInformation("BTN", true, false, true, false)
        }
        // This installs the SDK's listener on the button for this element, and the app's listener
        // must still receive the first touch.
        OneListenerFactory.setTrackedListener(item, null)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // After the SDK's listener is removed, the app's own listener must still be attached, so
        // the second touch is counted too, for a total of 2.
        OneBaseListener.removeInjectedListener(button)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(2, touches)
    }

    @Test
    fun radioGroupLeftByItsCaptureSubmitsNothing() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val group = RadioGroup(app)
        // The fixed id 7001 gives the checked-change listener a known value to report.
        val yes = RadioButton(app).apply { id = 7001; text = "Yes" }
        group.addView(yes)
        val changes = mutableListOf<Int>()
        group.setOnCheckedChangeListener { _, checkedId -> changes += checkedId }
        val sent = mutableListOf<String>()
        val sender = object : CapturePointsDataSender {
            override fun sendTrackingPointFromCaptureId(trackingPoint: String, captureId: String) {
                sent += "tracking $captureId"
            }
            override fun sendCapturePointsBundle(captureId: String, dataBundle: ArrayMap<String, String>) {
                sent += dataBundle.toString()
            }
        }
        // The capture is attached and then detached before any click, so nothing may reach the
        // sender afterwards.
        BaseOnSubmitCapture.injectCapture(group, "answer", "/checkout", sender)
        BaseOnSubmitCapture.ejectCapture(group)
        yes.performClick()
        // Advancing the main looper by 3 seconds lets any delayed submit run before sent is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The app's own listener still sees exactly one change, the id of the clicked button.
        assertEquals(listOf(yes.id), changes)
        assertEquals(emptyList<String>(), sent)
    }
}
