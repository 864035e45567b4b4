/*
 * Robolectric tests of the model and UI rules the video screens rely on: how access-group strings,
 * advert flags and display-type strings map to enums; how the play gate consults GlobalState; how
 * saved videos are matched by embed code; when two tab maps count as the same; and whether a
 * player playlist survives parcelling of the fragment arguments. GlobalState is a single object
 * shared across tests, so resetState clears its login, membership and syncing flags after each
 * test.
 */
package com.cylano.official.video

import android.os.Parcel
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalPlayer
import com.cylano.official.data.model.ArsenalPlaylist
import com.cylano.official.data.model.ArsenalPlaylistByPlayer
import com.cylano.official.data.model.ItemMetaData
import com.cylano.official.data.model.VideoAccessType
import com.cylano.official.data.model.getAccessType
import com.cylano.official.global.ArsenalApplication
import com.cylano.official.global.GlobalState
import com.cylano.official.video.category.VideoCategoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The rules the video screens rest on: access groups, adverts, display types, the play gate, tab refreshes. */
@RunWith(RobolectricTestRunner::class)
class VideoRulesTest {

    @After
    fun resetState() {
        GlobalState.isUserLoggedIn = false
        GlobalState.isPaidUser = false
        GlobalState.toggleSyncing(false)
    }

    @Test
    fun accessGroupsOfThePlatformMapToWhoMayWatch() {
        // Matching ignores case; "Digital member" and "dm" both mean digital members, while null
        // and an unknown value such as "paid_member" fall back to ALL.
        assertEquals(VideoAccessType.PAID_MEMBER, getAccessType("Member"))
        assertEquals(VideoAccessType.PAID_MEMBER, getAccessType("MEMBER"))
        assertEquals(VideoAccessType.DIGITAL_MEMBER, getAccessType("Digital member"))
        assertEquals(VideoAccessType.DIGITAL_MEMBER, getAccessType("dm"))
        assertEquals(VideoAccessType.ALL, getAccessType(null))
        assertEquals(VideoAccessType.ALL, getAccessType("paid_member"))
    }

    @Test
    fun advertsFollowTheFirstFlagAndDefaultToShown() {
        // Only the first flag decides: "false" in any case hides adverts, and any other first
        // value, including "no", or an empty list shows them.
        assertFalse(ItemMetaData(adverts_enabled = listOf("false")).showAds())
        assertFalse(ItemMetaData(adverts_enabled = listOf("FALSE", "true")).showAds())
        assertTrue(ItemMetaData(adverts_enabled = listOf("True")).showAds())
        assertTrue(ItemMetaData(adverts_enabled = emptyList()).showAds())
        assertTrue(ItemMetaData(adverts_enabled = listOf("no")).showAds())
    }

    @Test
    fun displayTypesOfThePlaylistFeed() {
        // "match-highlight" maps to HIGHLIGHTS, while "highlights" maps to STANDARD, as do null
        // and any unknown string.
        assertEquals(VideoDisplayType.MOST_POPULAR, "most-popular".mapStringToDisPlayType())
        assertEquals(VideoDisplayType.HIGHLIGHTS, "match-highlight".mapStringToDisPlayType())
        assertEquals(VideoDisplayType.STANDARD, "highlights".mapStringToDisPlayType())
        assertEquals(VideoDisplayType.STANDARD, (null as String?).mapStringToDisPlayType())
    }

    @Test
    fun playGateLetsThroughWhoHasAccessAndHoldsEveryoneWhileSyncing() {
        val app = ApplicationProvider.getApplicationContext<ArsenalApplication>()
        // Gives the gate a context with the app theme, so it can show a dialog.
        val screen = ContextThemeWrapper(app, R.style.AppTheme)
        // Counts how many times the gate ran the callback: one more per allowed check, giving 1,
        // 2, 3, and then staying at 3 while syncing.
        var played = 0
        Video(videoAccessType = VideoAccessType.ALL).checkIfPlayingIsAllowed(app.gigyaHelper, screen) { played++ }
        assertEquals(1, played)

        // Each flag is set on top of the previous ones, so each step has exactly the access that
        // the next type asks for.
        GlobalState.isUserLoggedIn = true
        Video(videoAccessType = VideoAccessType.DIGITAL_MEMBER).checkIfPlayingIsAllowed(app.gigyaHelper, screen) { played++ }
        assertEquals(2, played)

        GlobalState.isPaidUser = true
        Video(videoAccessType = VideoAccessType.PAID_MEMBER).checkIfPlayingIsAllowed(app.gigyaHelper, screen) { played++ }
        assertEquals(3, played)

        // While syncing, even an ALL video is held back; the callback does not run and a dialog is
        // shown instead.
        GlobalState.toggleSyncing(true)
        Video(videoAccessType = VideoAccessType.ALL).checkIfPlayingIsAllowed(app.gigyaHelper, screen) { played++ }
        assertEquals(3, played)
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun savedListMembershipIsByExactEmbedCode() {
        // containsEntryId compares embed codes exactly, so a difference in case does not match,
        // and an empty list never matches.
        val saved = listOf(Video(embedCode = "0_lat01"), Video(embedCode = "0_hig02"))
        assertTrue(saved.containsEntryId("0_hig02"))
        assertFalse(saved.containsEntryId("0_HIG02"))
        assertFalse(emptyList<Video>().containsEntryId("0_lat01"))
    }

    @Test
    fun tabsAreKeptWhileTheSamePlaylistsComeAgainAndRebuiltWhenTheirCountChanges() {
        fun playlist(id: String, name: String, weight: Int) = ArsenalPlaylist(
            display_type = "standard", feed_id = "feed-$id", id = id, menu_name = name, menu_weight = weight,
            page_url = "/videos/$id", video_count = 1
        )
        val men = mapOf(1 to playlist("pl-latest", "Men", 1))
        val both = men + (2 to playlist("pl-women", "Women", 2))
        // A copy with the same entries counts as equivalent, while a one-tab map and a two-tab map
        // do not.
        assertTrue(areMapsEquivalent(both, both.toMap()))
        assertFalse(areMapsEquivalent(men, both))
    }

    /** A tab's playlist goes into the fragment's arguments, which are written to a parcel when the state is saved. */
    @Test
    fun aPlayersPlaylistSurvivesTheTabArgumentsBeingParcelled() {
        val playlist = ArsenalPlaylistByPlayer(3, "player", "feed-saka", "pl-saka", "/video/players", "Saka", 4,
            player = ArsenalPlayer(name = "B. Saka"))
        // The bundle is written to a parcel, rewound and read back with this class's loader, so
        // the serializable playlist class can be resolved; the parcel is recycled once it has been
        // read.
        val parcel = Parcel.obtain()
        VideoCategoryFragment.newInstance(playlist).requireArguments().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val args = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()
        val copy = args.getSerializable(VideoCategoryFragment.PLAYLIST_KEY) as ArsenalPlaylistByPlayer
        assertEquals("B. Saka", copy.player.name)
        // The player's name and the playlist type both survive the round trip.
        assertEquals("players", copy.getPlaylistType())
    }
}
