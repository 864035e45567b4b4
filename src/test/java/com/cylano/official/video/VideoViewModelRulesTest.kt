/*
 * Robolectric tests of VideoViewModel against StandInServer. Before each test a MainActivity is
 * set up, and a fresh VideoViewModel is made with the activity's default factory in a
 * ViewModelStore of its own. Tests call its loading functions inside runBlocking and then read its
 * LiveData or its currentPageForId map. The server is started once per class and reset after each
 * test, so posted playlists and swapped feeds do not carry over.
 */
package com.cylano.official.video

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.cylano.official.data.model.ArsenalPlaylist
import com.cylano.official.data.model.VideoListResult
import com.cylano.official.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The video hub's view model against the stand-in back end: tabs from the playlist feed, paging per playlist. */
@RunWith(RobolectricTestRunner::class)
class VideoViewModelRulesTest {
    private lateinit var viewModel: VideoViewModel

    companion object {
        /**
         * Feed id of the playlist whose pages the paging tests load.
         */
        private const val LATEST = "5ead9963-940c-4523-a063-211c5752d504"

        @BeforeClass
        @JvmStatic
        fun backEnd() {
            StandInServer.start()
        }
    }

    @Before
    fun appViewModel() {
        // setup moves the activity through creation to resumed, and idle flushes the work it
        // posted, before the view model is made.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A store of its own: Home's latest-video widget pages the activity's shared view model too.
        viewModel = ViewModelProvider(ViewModelStore(), main.defaultViewModelProviderFactory,
            main.defaultViewModelCreationExtras)[VideoViewModel::class.java]
    }

    @After
    fun forgetChanges() {
        StandInServer.reset()
    }

    /**
     * A second playlist with weight 2 and one with weight 3 but no menu name are posted; only keys
     * 1 and 2 remain, weight 2 keeps pl-women rather than pl-academy, and weight 3 gets no tab.
     */
    @Test
    fun tabsAreTheNamedPlaylistsOnePerMenuWeight() = runBlocking {
        // An editor adds a second playlist on the women's weight and one without a menu name.
        post("www.club.example/feeds/8.0/video_playlist", """{"position": 0, "display_type": "standard",
            "feed_id": "feed-academy", "id": "pl-academy", "menu_name": "Academy", "menu_weight": 2,
            "page_url": "/videos/academy", "related_playlists": [], "title": "Academy", "video_count": 1}""")
        post("www.club.example/feeds/8.0/video_playlist", """{"position": 0, "display_type": "standard",
            "feed_id": "feed-press", "id": "pl-press", "menu_weight": 3, "page_url": "/videos/press",
            "related_playlists": [], "title": "Press", "video_count": 1}""")

        viewModel.getTabsAndPlaylists()

        // Read right after the call returns inside runBlocking, without waiting on an observer.
        val tabs = viewModel.tabsAndListsLiveData.value
        assertEquals(listOf(1, 2), tabs.keys.sorted())
        assertEquals("Men", tabs[1]?.menu_name)
        assertEquals("pl-women", tabs[2]?.id)
    }

    @Test
    fun loadMoreAsksForThePageAfterTheLastOneLoaded() = runBlocking {
        // The first call loads page 0, the second loads page 1, and currentPageForId then records
        // 1 for this feed.
        val first = viewModel.loadMoreData(LATEST)!!
        assertEquals(0, first.pagingData.pageIndex)
        assertEquals("Training: sharp session before the weekend", first.itemData.first().metaData.title)

        val second = viewModel.loadMoreData(LATEST)!!
        assertEquals(1, second.pagingData.pageIndex)
        assertEquals(listOf("Stadium tour in two minutes", "Pre-season recap"), second.itemData.map { it.metaData.title })
        assertEquals(1, viewModel.currentPageForId[LATEST])
    }

    @Test
    fun loadMoreOfAnUnknownFeedGivesNothingAndRecordsNoPage() = runBlocking {
        // An unknown feed gives null and leaves no page entry behind.
        assertNull(viewModel.loadMoreData("no-such-feed"))
        assertNull(viewModel.currentPageForId["no-such-feed"])
    }

    @Test
    fun aFailedLoadOfACategorysPlaylistsReachesTheScreenAsAnError() = runBlocking {
        // Points the playlist path at a feed that does not exist, so the load fails;
        // observeForever records every emission, nulls included.
        StandInServer.swap("www.club.example/feeds/8.0/video_playlist", "www.club.example/feeds/8.0/no-such-feed")
        val results = mutableListOf<VideoListResult?>()
        viewModel.videosLiveData.observeForever { results += it }

        viewModel.getPlaylistsAndSavedVideosFromStreamApi(ArsenalPlaylist(display_type = "standard",
            feed_id = "feed-latest", id = "pl-latest", page_url = "/videos/latest", video_count = 1))
        // Delivers the LiveData values posted to the main thread before they are checked.
        shadowOf(Looper.getMainLooper()).idle()

        // On failure, the assertion message shows every recorded result.
        assertTrue(results.toString(), results.any { it is VideoListResult.Error })
    }

    /**
     * POSTs JSON to a path under backend.url; any status of 300 or more makes check throw
     * IllegalStateException naming the path and code.
     */
    private fun post(path: String, json: String) {
        val connection = URL(System.getProperty("backend.url") + "/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode < 300) { "POST $path: ${connection.responseCode}" }
        connection.disconnect()
    }
}
