/*
 * Robolectric UI tests that drive the app end to end through the VideoScreens helpers. Each test
 * starts on the video tab with startOnVideoTab, then taps, scrolls and settles the main looper
 * before it asserts on shown text, adapter counts, player state or the account kept by
 * StandInServer. The server is started once for the class and reset after each test, and the audio
 * service is stopped at the same point, so no test sees another's back-end changes. Private
 * helpers find a pager page, the hero's up-next list and a card inside a list by walking the view
 * tree. logIn signs in by tapping a registered-only video and then discards the player launch that
 * the log-in triggers.
 */
package com.cylano.official.video;

import static com.cylano.official.video.VideoScreens.find;
import static com.cylano.official.video.VideoScreens.findWithText;
import static com.cylano.official.video.VideoScreens.root;
import static com.cylano.official.video.VideoScreens.settle;
import static com.cylano.official.video.VideoScreens.settleUntil;
import static com.cylano.official.video.VideoScreens.startOnVideoTab;
import static com.cylano.official.video.VideoScreens.tapText;
import static com.cylano.official.video.VideoScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.cylano.official.R;
import com.cylano.official.global.GlobalState;
import com.cylano.official.main.MainActivity;
import com.cylano.official.media_player.StreamAmgPlayer;
import com.cylano.official.user_profile.UserScreens;
import com.cylano.official.video.detail.VideoDetailActivity;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Collections;

import standin.StandInServer;

/** The video jobs, each from the start: launcher, main shell, the video tab, then taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class VideoJobsTest {
    /**
     * Video titles served by the back end; find matches when a shown text contains them, so a
     * title also matches any longer text that includes it.
     */
    private static final String HERO = "Training: sharp session before the weekend";
    private static final String PRESS = "Press conference: the manager on the derby";
    private static final String MEMBERS_ONLY = "Members' exclusive: dressing room after the win";
    private static final String REGISTERED_ONLY = "Registered fans: tactics explained";
    private static final String REGISTERED_HIGHLIGHT = "Highlights: Chelsea 0-2 Arsenal";

    /**
     * Runs once for the whole class; per-test isolation comes from the reset in forgetChanges, not
     * from restarting the server.
     */
    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    @After
    public void forgetChanges() {
        // Destroys the audio service that startOnVideoTab bound, then drops server-side changes
        // such as saved playlist entries.
        VideoScreens.stopAudioService();
        StandInServer.reset();
    }

    @Test
    public void videoTabShowsTheTeamsTabsAndSwitchesToWomen() {
        MainActivity main = startOnVideoTab();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Men", tabs.getTabAt(0).getText().toString());
        assertEquals("Women", tabs.getTabAt(1).getText().toString());
        // texts only collects shown views, so both the hero title and the category heading must be
        // visible on page 0, not just inflated.
        assertTrue(texts(page(main, 0)).containsAll(java.util.Arrays.asList(HERO, "Match Highlights")));

        // Clicking the tab's own view goes through the same click handling as a user tap; settle
        // then lets the pager scroll and page 1 load.
        tabs.getTabAt(1).view.performClick();
        settle(Duration.ofSeconds(1));

        ViewPager2 pager = main.findViewById(R.id.fragmentVideoViewPager);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(find(page(main, 1), "Women: matchday vlog"));
    }

    @Test
    public void categoryLoadsTheNextPageAtTheEndOfItsList() {
        MainActivity main = startOnVideoTab();
        // findWithText returns the list with this id that shows PRESS, which is the hero's up-next
        // list rather than another category list with the same id.
        RecyclerView upNext = findWithText(page(main, 0), R.id.listRecyclerview, PRESS);
        assertEquals(9, upNext.getAdapter().getItemCount());
        // The next page's rows are reported to the list as inserted after the nine.
        int[] inserted = {-1, 0};
        // Registered after the first page is in, so only the appended range is recorded; the
        // starting {-1, 0} makes both later assertions fail if no insert is reported.
        upNext.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        // A large horizontal scroll reaches the end of the list, which should make the category
        // request its next page.
        upNext.scrollBy(100_000, 0);
        // Polls for up to ten seconds of real time in 200 ms settles and stops as soon as the
        // count leaves nine.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && upNext.getAdapter().getItemCount() == 9) {
            settle(Duration.ofMillis(200));
        }
        // Two new rows are expected: 9 + 2 = 11, inserted starting at position 9, right after rows
        // 0 to 8.
        assertEquals(11, upNext.getAdapter().getItemCount());
        assertEquals(9, inserted[0]);
        assertEquals(2, inserted[1]);
        // Scrolls again so the new rows are laid out; find ignores views that are not shown.
        upNext.scrollBy(100_000, 0);
        settle(Duration.ofMillis(500));
        assertNotNull(find(upNext, "Pre-season recap"));
    }

    @Test
    public void openingAVideoStartsItWithItsTitleAndUpNext() {
        MainActivity main = startOnVideoTab();
        // The helper also takes the player launch that the log-in caused off the queue, so
        // startNext below sees the launch from tapping PRESS.
        logIn(main);

        tapUpNext(main, PRESS);
        settle(Duration.ofMillis(500));
        // startNext throws unless the last requested activity is VideoDetailActivity, then builds
        // and sets it up, because Robolectric does not start it on its own.
        VideoDetailActivity player = (VideoDetailActivity) VideoScreens.startNext(VideoDetailActivity.class);
        settleUntil(player, "Behind the scenes at the Emirates", Duration.ofSeconds(10));

        assertEquals(PRESS, ((TextView) player.findViewById(R.id.videoTitle)).getText().toString());
        StreamAmgPlayer video = player.findViewById(R.id.videoPlayer);
        assertTrue(video.isPlayingLocally());
        // The current media item carries the entry id, and the ks value expected here is "ks-"
        // followed by that same id.
        assertEquals("0_lat01", video.getPlayKit().getCurrentMediaItem().getEntryID());
        assertEquals("ks-0_lat01", video.getPlayKit().getCurrentMediaItem().getKs());
        TabLayout playlists = player.findViewById(R.id.playlistsTabLayout);
        assertEquals("Up next", playlists.getTabAt(0).getText().toString());
        assertNotNull(find(root(player), "Behind the scenes at the Emirates"));
    }

    @Test
    public void addingToMyPlaylistAsksToLogInThenKeepsTheVideoThere() throws Exception {
        MainActivity main = startOnVideoTab();
        // cardWith narrows the tap to this video's own card, so the "Add to playlist" belonging to
        // a neighbouring card is not hit.
        tapText(cardWith(page(main, 0), R.id.listRecyclerview, REGISTERED_HIGHLIGHT), "Add to playlist");
        settle(Duration.ofMillis(500));
        Activity login = VideoScreens.loginScreen();
        // A log-in screen appearing here is what shows that a logged-out user was asked to sign in
        // instead of the video being added.
        assertNotNull("not logged in: asked to log in", login);
        VideoScreens.logIn(login);
        assertTrue(GlobalState.INSTANCE.isUserLoggedIn());

        // Back on the video hub as a logged-in fan.
        main.findViewById(R.id.home_fragment).performClick();
        // Leaves for home and comes back, then waits up to ten seconds for the hero before the
        // card is looked up again.
        settle(Duration.ofSeconds(1));
        main.findViewById(R.id.video_fragment).performClick();
        settleUntil(main, HERO, Duration.ofSeconds(10));
        tapText(cardWith(page(main, 0), R.id.listRecyclerview, REGISTERED_HIGHLIGHT), "Add to playlist");
        // After the add, the same card's button reads "Remove from playlist"; waiting on that text
        // confirms the add went through.
        settleUntil(main, "Remove from playlist", Duration.ofSeconds(10));
        assertNotNull(find(cardWith(page(main, 0), R.id.listRecyclerview, REGISTERED_HIGHLIGHT), "Remove from playlist"));

        tapText(page(main, 0), "My playlist");
        settle(Duration.ofSeconds(2));
        // The saved list lives on page 0 once the "My playlist" tab is selected.
        RecyclerView myPlaylist = page(main, 0).findViewById(R.id.myPaylistRecyclerView);
        assertNotNull(find(myPlaylist, REGISTERED_HIGHLIGHT));
        // Reads the account back from the server; the entry id appearing there shows the save
        // reached the back end, not just the screen.
        assertTrue(account().contains("0_hig02"));
    }

    @Test
    public void membersOnlyVideoRefusesAUserWithoutMembership() {
        MainActivity main = startOnVideoTab();
        Application app = ApplicationProvider.getApplicationContext();
        tapUpNext(main, MEMBERS_ONLY);
        settle(Duration.ofMillis(500));
        Activity login = VideoScreens.loginScreen();
        assertNotNull("not logged in: asked to log in", login);
        // Cancelling sign-in must leave no queued launch; getNextStartedActivity pops the queue,
        // so null means the player was never started.
        UserScreens.cancelSignIn(login);
        settle(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());

        logIn(main);
        // Now logged in but without paid membership, which is the case the second tap checks.
        assertFalse(GlobalState.INSTANCE.isPaidUser());
        tapUpNext(main, MEMBERS_ONLY);
        settle(Duration.ofMillis(500));
        assertNotNull("logged in without membership: asked again", VideoScreens.loginScreen());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void castsTheVideoToAStandInDevice() {
        MainActivity main = startOnVideoTab();
        logIn(main);
        tapUpNext(main, PRESS);
        settle(Duration.ofMillis(500));
        VideoDetailActivity player = (VideoDetailActivity) VideoScreens.startNext(VideoDetailActivity.class);
        settleUntil(player, "Behind the scenes at the Emirates", Duration.ofSeconds(10));

        // A receiver appears on the network: as a media route and as a discovered device.
        ConnectableDevice tv = new ConnectableDevice("tv-1", "Living room TV", "192.168.1.20");
        // The route carries the cast category and a CastDevice under EXTRA_CAST_DEVICE in its
        // extras; the device is also added to DiscoveryManager, which is a separate registry.
        Bundle extras = new Bundle();
        extras.putParcelable(CastDevice.EXTRA_CAST_DEVICE, new CastDevice("tv-1", "Living room TV", "192.168.1.20"));
        MediaRouter.RouteInfo route = new MediaRouter.RouteInfo("tv-1", "Living room TV",
                Collections.singletonList(CastButtonFactory.CATEGORY_CAST), extras);
        MediaRouter.getInstance(player).addRoute(route);
        DiscoveryManager.getInstance().addDevice(tv);
        // The finally block undoes the setup even when an assertion fails.
        try {
            settle(Duration.ofMillis(500));

            StreamAmgPlayer video = player.findViewById(R.id.videoPlayer);
            video.getCastButton().performClick();
            settle(Duration.ofMillis(500));
            // The cast button should have opened the route chooser, which is the latest dialog
            // shown.
            Dialog picker = ShadowDialog.getLatestDialog();
            assertNotNull(picker);
            ListView devices = findType(picker.getWindow().getDecorView(), ListView.class);
            // findType returns the first ListView in the dialog, depth first, and its first row is
            // clicked.
            shadowOf(devices).performItemClick(0);
            settle(Duration.ofSeconds(1));

            // After the pick, the device is connected and plays this video's entry, local playback
            // has stopped, and the player shows the casting label.
            assertTrue(tv.isConnected());
            assertTrue(tv.getPlayingMedia().getUrl().contains("0_lat01"));
            assertFalse(video.isPlayingLocally());
            assertNotNull(find(root(player), "Casting to Living room TV"));
        } finally {
            // The network outlives the test (one discovery service per process): leave it as found.
            DiscoveryManager.getInstance().removeListener(player.videoCastingManager);
            DiscoveryManager.getInstance().removeDevice(tv);
            MediaRouter.getInstance(player).removeRoute(route);
            tv.disconnect();
        }
    }

    /** Logs in through the app's own sign-in path: tapping a video for registered fans asks to log in. */
    private static void logIn(MainActivity main) {
        tapUpNext(main, REGISTERED_ONLY);
        settle(Duration.ofMillis(500));
        // If no log-in screen appeared, VideoScreens.logIn throws "no log-in screen shown".
        VideoScreens.logIn(VideoScreens.loginScreen());
        assertTrue(GlobalState.INSTANCE.isUserLoggedIn());
        // The log-in lets the tapped video play: its player is started; leave it unstarted.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // Runs the main-thread work that was posted before control returns to the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The signed-in account as the stand-in sign-in service keeps it. */
    private static String account() throws Exception {
        // GETs the account info for UID u-1001 from the base URL in the backend.url system
        // property; if that property is unset, the URL starts with "null" and construction throws
        // MalformedURLException.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("backend.url") + "/accounts.eu1.gigya.com/accounts.getAccountInfo?UID=u-1001").openConnection();
        // The response body is decoded as UTF-8, and the stream is closed even if reading fails;
        // an error status makes getInputStream throw, and the exception propagates to the test.
        try (java.io.InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Scrolls the hero's up-next list until the video titled {@code title} is shown, and taps it. */
    private static void tapUpNext(MainActivity main, String title) {
        // Row 0 of the page's list holds the hero and its up-next list; findViewByPosition gives
        // null if that row is not laid out.
        RecyclerView rows = page(main, 0).findViewById(R.id.videoRecyclerView);
        RecyclerView upNext = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.listRecyclerview);
        // Scrolls one position at a time until the title is shown or every position has been
        // tried; for example, a title at position 5 is found after i = 0 to 5. If it is never
        // shown, tapText fails and lists the texts that are shown.
        for (int i = 0; i < upNext.getAdapter().getItemCount() && find(upNext, title) == null; i++) {
            upNext.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tapText(upNext, title);
    }

    /** The view of the video hub's page at {@code position} (one per tab). */
    private static View page(MainActivity main, int position) {
        // ViewPager2's first child is its internal RecyclerView, and each page is one of its
        // items, so a page that is not laid out comes back null.
        ViewPager2 pager = main.findViewById(R.id.fragmentVideoViewPager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.getLayoutManager().findViewByPosition(position);
    }

    /** The item of the list with the given id (inside {@code within}) that shows {@code text}. */
    private static View cardWith(View within, int listId, String text) {
        // Walks up from the matching text view until its parent is the list, which returns the
        // list's direct child, the item view; a missing list or text ends in a
        // NullPointerException.
        View list = findWithText(within, listId, text);
        View found = find(list, text);
        View card = found;
        while (card.getParent() != list) {
            card = (View) card.getParent();
        }
        return card;
    }

    /**
     * Pre-order depth-first search that counts the starting view itself and returns the first view
     * of the type, or null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
