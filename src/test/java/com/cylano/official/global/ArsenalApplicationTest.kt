/*
 * Checks what ArsenalApplication's start leaves in place: a repeating daily alarm for
 * AlarmReceiver at 14:00 London time, a stored install id matching GlobalState, the fetched
 * feature flag, signed-out defaults, the work manager's worker factory and a loaded EmojiCompat
 * font. Work that start-up does in the background is awaited with eventually, which polls until
 * its condition holds.
 */
package com.cylano.official.global

import android.app.AlarmManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ReplacementSpan
import androidx.emoji2.text.EmojiCompat
import androidx.test.core.app.ApplicationProvider
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.menu.notifications.new_content_push.AlarmReceiver
import com.cylano.official.menu.notifications.new_content_push.NewContentWorkerFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** What the application's start sets up before any screen shows. */
@RunWith(RobolectricTestRunner::class)
class ArsenalApplicationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            StandInServer.start()
        }
    }

    @Test
    fun startSchedulesTheDailyNewContentCheckAtTwoPmLondonTime() {
        val app = ApplicationProvider.getApplicationContext<ArsenalApplication>()
        // Robolectric creates the application before the test runs, so its alarm is already
        // queued; the !! fails the test if none was.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!

        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        // Read in the London zone so the check holds whatever the machine's default zone is.
        val at = Instant.ofEpochMilli(alarm.triggerAtMs).atZone(ZoneId.of("Europe/London"))
        assertEquals(14, at.hour)
        assertEquals(0, at.minute)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun startGivesTheInstallAnIdAndFillsTheSignedOutStateAndTheFeatureFlags() {
        val app = ApplicationProvider.getApplicationContext<ArsenalApplication>()
        eventually {
            val stored = runBlocking { app.notificationsDataStoreManager.uniqueID.first() }
            // All three must hold together: an id is stored, it equals the one in GlobalState, and
            // the chat flag reads as true.
            stored != null && stored == GlobalState.uniqueId && Firebase.remoteConfig.getBoolean("android_feature_chat")
        }

        assertFalse(GlobalState.isUserLoggedIn)
        assertEquals(ArsenalUser.TeamPreference.ALL, GlobalState.teamPreference)
        assertTrue(app.workManagerConfiguration.workerFactory is NewContentWorkerFactory)
    }

    @Test
    fun startLoadsTheEmojiFontThatReactionsAreDrawnWith() {
        ApplicationProvider.getApplicationContext<ArsenalApplication>()
        eventually { EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }

        val text = EmojiCompat.get().process("Goal \uD83D\uDC4D \u2764\uFE0F \u2764") as Spanned
        // The thumbs-up and the heart in emoji presentation; a bare heart stays text.
        assertEquals(2, text.getSpans(0, text.length, ReplacementSpan::class.java).size)
    }

    /** Start-up work runs in the background: the user state follows the push set-up and the account check. */
    private fun eventually(condition: () -> Boolean) {
        // Polls for up to 20 s, advancing the main looper 50 ms each round and sleeping 20 ms of
        // real time so background threads can progress; the last assertTrue checks the condition
        // once more, so a timeout fails the test.
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
