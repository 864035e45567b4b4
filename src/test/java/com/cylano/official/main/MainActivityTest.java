/*
 * Drives MainActivity under Robolectric against the local back end and checks what the shell does
 * as it starts. It covers the update dialog from the app-version feed, the pay-per-view tab when
 * the live feed asks for video, and where custom-scheme and shared links lead. put() replaces a
 * feed on the server with an HTTP PUT before the activity is built. start() runs the main looper
 * for a while so that answers fetched in the background reach the UI. The tests then read the
 * latest dialog, the bottom menu, the nav controller's destination or the next started activity.
 */
package com.cylano.official.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.match_center.MatchCenterActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.StandInServer;

/** The main shell: update check, pay-per-view mode from the live poll, and the app's own links. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs once, before the first test writes to the server.
     */
    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    /**
     * Reset after each test, so a feed replaced by put() does not reach the next test.
     */
    @After
    public void forgetChanges() {
        StandInServer.reset();
    }

    @Test
    public void newerVersionOffersAnOptionalUpdate() throws Exception {
        // A current_version far above the app's own version makes an update available. Without a
        // minimum_version the dialog stays cancelable, which makes the update optional.
        put("www.club.example/feeds/8.14/app_version/android", "{\"current_version\": 99999999}");
        MainActivity main = start(new Intent());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.update_available), title(dialog));
        assertTrue(shadowOf(dialog).isCancelable());
    }

    @Test
    public void versionBelowTheMinimumMustUpdate() throws Exception {
        // With minimum_version also above the app's version, the update is required and the dialog
        // cannot be cancelled.
        put("www.club.example/feeds/8.14/app_version/android",
                "{\"minimum_version\": 99999998, \"current_version\": 99999999}");
        MainActivity main = start(new Intent());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(main.getString(R.string.update_required), title(dialog));
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void currentVersionShowsNoUpdateDialog() {
        start(new Intent());
        // With the server's own version feed, no dialog was shown, so Robolectric has no latest
        // dialog to return.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void liveGameSwitchesToPayPerViewModeAndOpensItsTab() throws Exception {
        // showVideo 1 in the live feed switches the bottom bar to pay-per-view mode.
        put("www.club.example/feeds/8.14/ppv/live", "{\"showVideo\": 1}");
        MainActivity main = start(new Intent());

        BottomNavigationView bottomNav = main.findViewById(R.id.bottomNavBar);
        assertNotNull(bottomNav.getMenu().findItem(R.id.ppv_fragment));
        // In this mode the pay-per-view item takes the place of the shop item, and the shell
        // navigates to it.
        assertNull(bottomNav.getMenu().findItem(R.id.shop_fragment));
        assertEquals(R.id.ppv_fragment, main.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void storeLinkOpensTheShopTab() {
        MainActivity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("arsenal://store")));
        assertEquals(R.id.shop_fragment, main.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void sharedVideosLinkOpensTheVideoTab() {
        // The inner link is already percent-encoded here, the same form that Uri.encode produces
        // in the other tests.
        MainActivity main = start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://share.example/?link=https%3A%2F%2Fwww.app.example%2Fvideos")));
        assertEquals(R.id.video_fragment, main.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void sharedMatchCentreLinkIsTakenByTheShellAndOpensTheMatchCentre() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://share.example/?link=https%3A%2F%2Fwww.app.example%2Fmatchcentre%3FmatchId%3D2471001"));
        // The first activity that Android resolves for the shared link is MainActivity, so the
        // link reaches the shell and not the match centre directly.
        ResolveInfo taker = app.getPackageManager().queryIntentActivities(link, 0).get(0);
        assertEquals(MainActivity.class.getName(), taker.activityInfo.name);

        start(link);
        // The shell passes the match id from the inner link's matchId parameter on as the
        // "matchId" extra.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MatchCenterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2471001", opened.getStringExtra("matchId"));
    }

    /**
     * setup() takes the activity through create, start and resume before the background answers
     * are awaited.
     */
    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Background answers (update check, live poll) come back on the main thread.
        for (int i = 0; i < 30; i++) {
            // 30 passes of 100 ms of virtual looper time and 30 ms of real sleep: 3 s virtual and
            // at least 0.9 s real. An interrupt restores the flag, but the loop still runs to the
            // end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return main;
    }

    private static String title(Dialog dialog) {
        // alertTitle is the title view of the AppCompat alert dialog layout, so this reads the
        // dialog's title text.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    /**
     * Sends the JSON as a UTF-8 body to the server's base URL plus "/" plus the path.
     * getResponseCode() sends the request, and the assertion stops the test before any activity is
     * built if the server did not answer 200.
     */
    private static void put(String path, String json) throws Exception {
        HttpURLConnection connection =
                (HttpURLConnection) new URL(StandInServer.url() + "/" + path).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
