/*
 * Robolectric tests for VideoCastingManager's choice between playing a video locally and casting
 * it to a ConnectableDevice. Each test builds a fresh manager over a CastDataStoreManager, with a
 * listener that records every callback as a short string in events. Assertions therefore compare
 * which callbacks fired, in what order and with what arguments. connect() makes the device the
 * manager's saved device, registers the manager as its listener, connects, drains the main looper
 * and clears events, so only later callbacks are checked. After each test the manager leaves the
 * DiscoveryManager singleton and the device is disconnected.
 */
package com.cylano.official.media_player

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import com.cylano.official.R
import androidx.test.core.app.ApplicationProvider
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.cylano.official.data.datastore.CastDataStoreManager
import com.cylano.official.data.model.CastingPlayState
import com.cylano.official.data.model.CastingStateListener
import com.connectsdk.service.capability.MediaControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Casting rules: local play while no device is connected, handing a video to a device and back, play/pause on it. */
@RunWith(RobolectricTestRunner::class)
class VideoCastingManagerTest {
    /**
     * Entries read like "casting Living room TV PLAYING"; the loading entry leaves out the state,
     * and "stopped" and "pick a device" carry no device.
     */
    private val events = mutableListOf<String>()
    private lateinit var manager: VideoCastingManager
    private lateinit var player: StreamAmgPlayer
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own device
     * object.
     */
    private val tv = ConnectableDevice("tv-1", "Living room TV", "192.168.1.20")

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        manager = VideoCastingManager(app, CastDataStoreManager(app))
        manager.setListener(object : CastingStateListener {
            override fun onStartCasting(deviceName: String, castingState: CastingPlayState) { events += "casting $deviceName $castingState" }
            override fun onLoadingCasting(deviceName: String, castingState: CastingPlayState) { events += "loading $deviceName" }
            override fun onPausedCasting(deviceName: String, castingState: CastingPlayState) { events += "paused $deviceName $castingState" }
            override fun onShowCastingDialog(castingState: CastingPlayState) { events += "pick a device" }
            override fun onStopCasting(castingState: CastingPlayState) { events += "stopped" }
            // Only the id, the nullable start position and the ads flag are recorded; the title,
            // token and play state are not checked.
            override fun onStartPlayingLocally(
                castPosition: Long?, id: String, title: String, ksToken: String, playState: CastingPlayState, showAds: Boolean
            ) { events += "local $id at $castPosition ads=$showAds" }
        })
        // The application context has no activity theme, so the player is built on a wrapper
        // carrying the app theme.
        player = StreamAmgPlayer(ContextThemeWrapper(app, R.style.AppTheme))
    }

    /** The discovery service and its devices outlive a test (one per process): leave them as found. */
    @After
    fun leaveTheNetwork() {
        DiscoveryManager.getInstance().removeListener(manager)
        tv.disconnect()
    }

    private fun connect() {
        // The saved device is set before connect(), so it is in place when the device's connection
        // callbacks reach the manager.
        manager.savedDevice = tv
        tv.addListener(manager)
        tv.connect()
        // Idling the main looper runs the queued connection callbacks before the events are
        // cleared.
        shadowOf(Looper.getMainLooper()).idle()
        events.clear()
    }

    @Test
    fun withoutADevicePlaysLocallyAndAsksForOneToCast() {
        // With no connected device the call plays locally: the null position shows as "null" and
        // the final true is reported as showAds.
        manager.playLocallyOrCast(null, "0_lat01", "Press conference", "ks-0_lat01", player, 0, true)
        assertEquals(listOf("local 0_lat01 at null ads=true"), events)
        assertEquals(CastingPlayState.NOT_CASTING, manager.castingPlayState)

        // With nothing casting, stopping has nothing to stop, so the manager asks the listener to
        // show the device picker.
        manager.stopCastingOrShowDialog(ApplicationProvider.getApplicationContext(), "0_lat01", "Press conference",
            "ks-0_lat01", player, 0, true)
        assertEquals("pick a device", events.last())
    }

    @Test
    fun connectedDevicePlaysTheEntryWithItsToken() {
        connect()
        // The sixth argument, 30_000, is the start position; it must come back from the device's
        // media control below.
        manager.playLocallyOrCast(null, "0_lat01", "Press conference", "ks-0_lat01", player, 30_000, false)

        assertTrue(manager.isCasting())
        assertEquals(CastingPlayState.PLAYING, manager.castingPlayState)
        val url = tv.playingMedia.url
        // The cast URL must carry the entry id as a path segment and end with the token as its ks
        // parameter.
        assertTrue(url, url.contains("/entryId/0_lat01/") && url.endsWith("ks=ks-0_lat01"))
        assertTrue(events.contains("casting Living room TV PLAYING"))
        // A one-element array lets the anonymous listener store the result; reading it on the next
        // line expects getPosition to call back during the call.
        val position = arrayOf(0L)
        tv.mediaControl.getPosition(object : MediaControl.PositionListener {
            override fun onSuccess(p: Long?) { position[0] = p ?: -1 }
            override fun onError(error: com.connectsdk.service.command.ServiceCommandError?) {}
        })
        assertEquals(30_000L, position[0])
    }

    @Test
    fun playOrPauseTogglesTheDeviceOnlyWhileCasting() {
        // Before any device is connected, toggling play or pause must fire no callback.
        manager.playOrPause()
        assertTrue(events.isEmpty())

        connect()
        manager.playLocallyOrCast(null, "0_lat01", "Press conference", "ks-0_lat01", player, 0, false)
        // Clearing here keeps only the events caused by the toggles below.
        events.clear()
        manager.playOrPause()
        assertEquals(CastingPlayState.PAUSED, manager.castingPlayState)
        assertEquals(listOf("paused Living room TV PAUSED"), events)
        // A second toggle flips the state back to PLAYING.
        manager.playOrPause()
        assertEquals(CastingPlayState.PLAYING, manager.castingPlayState)
    }

    @Test
    fun stoppingCastingResumesLocallyWhereTheDeviceWas() {
        connect()
        manager.playLocallyOrCast(null, "0_lat01", "Press conference", "ks-0_lat01", player, 42_000, false)
        events.clear()

        // The position passed here is 0, yet local play must resume at 42000, where the device
        // was; the true flag turns ads on for the local play.
        manager.stopCastingOrShowDialog(ApplicationProvider.getApplicationContext(), "0_lat01", "Press conference",
            "ks-0_lat01", player, 0, true)

        assertFalse(tv.isConnected)
        assertFalse(manager.isCasting())
        assertTrue(events.toString(), events.contains("local 0_lat01 at 42000 ads=true"))
    }
}
