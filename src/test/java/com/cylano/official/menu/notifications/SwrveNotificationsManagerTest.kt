/*
 * Checks how the notifications manager fills and refreshes the push categories. A real API client,
 * built from HiltSingletonModule's providers, talks to StandInServer, and the rows land in a fresh
 * in-memory Room database, so no earlier run's rows are seen. setupSDK is called twice with a user
 * choice made between the calls, covering both the first load and a reload over existing rows.
 */
package com.cylano.official.menu.notifications

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.cylano.official.data.room_database.ArsenalDatabase
import com.cylano.official.global.HiltSingletonModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The push categories loaded at start from the CMS (push-tags), through the app's own API client. */
@RunWith(RobolectricTestRunner::class)
class SwrveNotificationsManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            StandInServer.start()
        }
    }

    @Test
    fun categoriesComeFromTheCmsInOrderAndKeepTheUsersChoice() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Room rejects queries on the main thread by default, and Robolectric runs this test body
        // there, so allowMainThreadQueries lets the DAO calls run.
        val database = Room.inMemoryDatabaseBuilder(app, ArsenalDatabase::class.java).allowMainThreadQueries().build()
        val dao = database.swvreNotificationsDao()
        val module = HiltSingletonModule()
        // The cache, OkHttp client and context are passed to provideArsenalApi exactly as the
        // module would wire them, so the manager uses the app's own client.
        val api = module.provideArsenalApi(module.provideCache(app), module.provideOkHttp(), app)
        val manager = SwrveNotificationsManager(api, app, dao)

        manager.setupSDK(app)
        // getCategories' own order is not relied on; sorting by apiPosition gives the CMS order of
        // the five tags.
        val first = dao.getCategories().sortedBy { it.apiPosition }
        assertEquals(listOf("match_reminder", "goals", "lineups", "breaking_news", "tickets"), first.map { it.pushTag })
        assertTrue(first.all { it.enabled })
        assertEquals("News", first.first { it.pushTag == "tickets" }.sectionTitle)

        // Switching goals off straight through the DAO plays the user's choice. The second
        // setupSDK must keep that choice and add no duplicates, hence the size of 5 and goals
        // still disabled.
        dao.toggleCategory("goals", false)
        manager.setupSDK(app)
        val again = dao.getCategories()
        assertEquals(5, again.size)
        assertFalse(again.first { it.pushTag == "goals" }.enabled)
        assertTrue(again.first { it.pushTag == "lineups" }.enabled)
        database.close()
    }
}
