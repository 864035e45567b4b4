/*
 * Checks two rules of MainActivity that depend on the notifications data store: how often the
 * notification permission is requested, and the news-tab badge for new articles. set() writes an
 * int preference and waits until the store reads it back, so the activity started afterwards sees
 * the value. start() builds the activity and idles; idle() alternates virtual main-looper time
 * with short real sleeps.
 */
package com.cylano.official.main

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.cylano.official.R
import com.cylano.official.global.ArsenalApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The shell's rules: the notification prompt and the new-content badges. */
@RunWith(RobolectricTestRunner::class)
class MainActivityRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            StandInServer.start()
        }
    }

    /**
     * The application's own class, which gives access to the notifications data store.
     */
    private val app = ApplicationProvider.getApplicationContext<ArsenalApplication>()
    /**
     * A getter, so each use asks the application for its manager afresh.
     */
    private val store get() = app.notificationsDataStoreManager

    @Test
    fun notificationsOffAreAskedForAtMostTwice() {
        // Notifications are off, and the count of earlier permission requests starts at 0.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        set(store.KEY_ANDROID13_ASKED_FOR_NOTIFICATION_PERMISSION, 0)

        // Three launches in a row. lastRequestedPermission is null when a launch requested
        // nothing, which gives a null entry in the list.
        val asked = (1..3).map { shadowOf(start()).lastRequestedPermission?.requestedPermissions?.toList() }

        assertEquals(listOf(POST_NOTIFICATIONS), asked[0])
        assertEquals(listOf(POST_NOTIFICATIONS), asked[1])
        assertNull(asked[2])
    }

    @Test
    fun newArticlesShowOnTheNewsTabUntilItIsOpened() {
        set(store.KEY_NEW_ARTICLES_NUMBER, 3)
        val main = start()
        val badge = main.findViewById<BottomNavigationView>(R.id.bottomNavBar).getBadge(R.id.news_fragment)!!
        assertTrue(badge.isVisible)
        assertEquals(3, badge.number)

        // Tapping the news item of the bottom bar opens that tab.
        main.findViewById<View>(R.id.news_fragment).performClick()
        idle()
        assertFalse(badge.isVisible)
        // Opening the tab also resets the stored count of new articles to 0.
        assertEquals(0, runBlocking { store.numberOfNewArticlesAvailable.first() })
    }

    /**
     * Writes the value, then idles until the store reads it back or 5 s of wall-clock time pass.
     * The loop condition stops waiting even if the value never appears.
     */
    private fun set(key: androidx.datastore.preferences.core.Preferences.Key<Int>, value: Int) {
        store.updateIntPreference(key, value)
        val end = System.currentTimeMillis() + 5000
        while (runBlocking { store.getData().first()[key] } != value && System.currentTimeMillis() < end) {
            idle()
        }
    }

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get().also { idle() }

    /**
     * 20 rounds of 100 ms of virtual looper time and 30 ms of real sleep: 2 s virtual in total,
     * and at least 0.6 s real.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }
}
