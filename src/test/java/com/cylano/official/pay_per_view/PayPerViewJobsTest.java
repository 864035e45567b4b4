/*
 * Runs the pay-per-view screens end to end. Before each test the server is reset and its live feed
 * swapped for one with a live game running. startOnTheLiveGame then launches the app through
 * LaunchActivity, follows it to MainActivity and waits until the live poll has moved to the PPV
 * tab and shows its logged-out title. The controller field keeps that MainActivity so the two
 * log-in helpers can drive the sign-in screen over it, and the profile route can cycle it back to
 * resumed. The tests then play the game, read the pass offers, open the info page or read the
 * line-ups dialog, polling with waitFor throughout.
 */
package com.cylano.official.pay_per_view;

import static com.cylano.official.pay_per_view.MediaScreens.logIn;
import static com.cylano.official.pay_per_view.MediaScreens.settle;
import static com.cylano.official.pay_per_view.MediaScreens.shows;
import static com.cylano.official.pay_per_view.MediaScreens.tapText;
import static com.cylano.official.pay_per_view.MediaScreens.texts;
import static com.cylano.official.pay_per_view.MediaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.global.LaunchActivity;
import com.cylano.official.main.MainActivity;
import com.cylano.official.media_player.StreamAmgPlayer;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameActivity;
import com.cylano.official.user_profile.UserProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

/** Pay-per-view (app-jobs 2.9): a live game in the server's data, watched, offered, its line-ups; the passes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PayPerViewJobsTest {
    /**
     * Set by startOnTheLiveGame and read by both log-in helpers, so those must run after it within
     * the same test.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Runs once for the class; per-test state comes from the reset in liveGameOn.
     */
    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    @Before
    public void liveGameOn() {
        // reset drops changes earlier tests made to the server, then swap serves the live-friendly
        // answer at the live feed path, so every test starts from the same live game.
        StandInServer.reset();
        StandInServer.swap("www.club.example/feeds/8.14/ppv/live", "www.club.example/feeds/8.14/ppv/live-friendly");
    }

    @Test
    public void liveGamePlaysForAUserWhoOwnsIt() {
        MainActivity main = startOnTheLiveGame();
        BottomNavigationView bottomNav = main.findViewById(R.id.bottomNavBar);
        // The PPV item is on the bottom bar once the live poll has switched it.
        assertNotNull(bottomNav.getMenu().findItem(R.id.ppv_fragment));

        logInFromTheProfileIcon("fan@example.com", "Gunners1886!");
        StreamAmgPlayer player = playTheGame(main);
        // Beyond the entry that playTheGame checked, the current media item must carry a ks
        // beginning with ks-.
        assertTrue(player.getPlayKit().getCurrentMediaItem().getKs().startsWith("ks-"));

        // Full screen goes on playing the game in the landscape player.
        player.getFullScreenButton().performClick();
        // The full-screen button starts its activity through the application, whose shadow records
        // the intent; Robolectric does not create the activity, so the test builds it from that
        // intent.
        Intent full = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(PayPerViewLiveGameActivity.class.getName(), full.getComponent().getClassName());
        PayPerViewLiveGameActivity landscape = Robolectric.buildActivity(PayPerViewLiveGameActivity.class, full).setup().get();
        StreamAmgPlayer fullPlayer = landscape.findViewById(R.id.videoPlayer);
        // Up to three seconds for the landscape player to start, and the same entry id shows it
        // carries on with the same game.
        assertTrue(waitFor(Duration.ofSeconds(3), fullPlayer::isPlayingLocally));
        assertEquals("0_ppv2460101", fullPlayer.getPlayKit().getCurrentMediaItem().getEntryID());
    }

    @Test
    public void anOwnerWhoLogsInOnTheGamesPageWatchesItThere() {
        MainActivity main = startOnTheLiveGame();
        logInOnTheGamesPage("fan@example.com", "Gunners1886!");
        playTheGame(main);
        // After logging in on the page, and with no other activity started, navigation must still
        // be on the PPV tab.
        assertEquals(R.id.ppv_fragment, main.getNavController().getCurrentDestination().getId());
    }

    /** Taps the game's play button once it shows; the live game's entry then plays. */
    private static StreamAmgPlayer playTheGame(MainActivity main) {
        StreamAmgPlayer player = main.findViewById(R.id.videoPlayer);
        // Waits up to ten seconds for the play button; on failure the message lists the screen's
        // texts.
        assertTrue(texts(main.getWindow().getDecorView()).toString(),
                waitFor(Duration.ofSeconds(10), () -> player.getPlayPauseButton().isShown()));
        player.getPlayPauseButton().performClick();
        // One second lets playback start before the player is checked.
        settle(Duration.ofSeconds(1));

        assertTrue(player.isPlayingLocally());
        assertEquals("0_ppv2460101", player.getPlayKit().getCurrentMediaItem().getEntryID());
        return player;
    }

    @Test
    public void liveGameOffersThePassesToAUserWhoDoesNotOwnIt() {
        MainActivity main = startOnTheLiveGame();
        // This user owns no pass, so the page shows the not-purchased text and no play button.
        logInOnTheGamesPage("sam.lee@example.com", "RedAndWhite22");
        String notPurchased = main.getString(R.string.ppv_not_purchased);
        assertTrue(texts(main.getWindow().getDecorView()).toString(), waitFor(Duration.ofSeconds(10), () -> shows(main, notPurchased)));
        StreamAmgPlayer player = main.findViewById(R.id.videoPlayer);
        assertFalse(player.getPlayPauseButton().isShown());

        // tapText clicks the nearest clickable ancestor of the text, which opens the pass offers.
        tapText(main.getWindow().getDecorView(), notPurchased);
        assertTrue(waitFor(Duration.ofSeconds(5), () -> shows(main, "Single match pass")));
        List<String> shown = texts(main.getWindow().getDecorView());
        // The offers list the pre-season pass and a 4.99 pound price, and no pass is marked
        // purchased.
        assertTrue(shown.toString(), shown.contains("Pre-season pass") && shown.contains("Price: \u00a34.99"));
        assertFalse(shown.toString(), shown.contains(main.getString(R.string.ppv_purchased)));
    }

    @Test
    public void upcomingTabListsThePassesAndSendsABuyerToTheClubsPage() {
        MainActivity main = startOnTheLiveGame();
        logInFromTheProfileIcon("fan@example.com", "Gunners1886!");
        tapText(main.getWindow().getDecorView(), main.getString(R.string.ppv_tab_upcoming_games));
        // The purchased marker shows once the owned pass is recognised, which takes up to ten
        // seconds.
        assertTrue(texts(main.getWindow().getDecorView()).toString(), waitFor(Duration.ofSeconds(10), () -> shows(main, main.getString(R.string.ppv_purchased))));
        List<String> shown = texts(main.getWindow().getDecorView());
        // The season pass is owned; the match pass is still for sale.
        assertTrue(shown.toString(), shown.contains("Single match pass") && shown.contains("Price: \u00a34.99"));
        // The 14.99 price is absent while 4.99 remains, as the owned pass shows no price.
        assertFalse(shown.toString(), shown.contains("Price: \u00a314.99"));

        tapText(main.getWindow().getDecorView(), "More info");
        WebView web = main.findViewById(R.id.webview);
        assertTrue(waitFor(Duration.ofSeconds(3), web::isShown));
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // More info loads a web page whose URL must carry the resume-login parameter with its
        // expected start.
        assertTrue(url, url.startsWith("https://www.club.example/ppv/info?resume-login=ey"));
    }

    @Test
    public void lineUpsShowFromTheLiveGame() {
        MainActivity main = startOnTheLiveGame();
        // A user who owns no pass still gets the line-ups entry.
        logInFromTheProfileIcon("sam.lee@example.com", "RedAndWhite22");
        String lineUps = main.getString(R.string.ppv_line_ups);
        assertTrue(waitFor(Duration.ofSeconds(10), () -> shows(main, lineUps)));
        tapText(main.getWindow().getDecorView(), lineUps);
        settle(Duration.ofSeconds(1));

        // The line-ups open in a dialog; getLatestDialog gives the last one shown, and it must
        // hold players from both sides and the substitutes heading.
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("B. Winger") && shown.contains("Harbour City")
                && shown.contains("H. Striker") && shown.contains(main.getString(R.string.teams_substitutes)));
    }

    /** Starts the app as the launcher does; the live poll switches the bottom bar and opens the PPV tab. */
    private MainActivity startOnTheLiveGame() {
        Application app = ApplicationProvider.getApplicationContext();
        // Starts the app as the launcher does; whatever LaunchActivity starts is caught on the
        // application's shadow within five seconds, and the one-element array lets the lambda keep
        // the intent it found.
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(Duration.ofSeconds(5), () -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null));
        // MainActivity is built from that caught intent, so it gets whatever extras the launch
        // flow set.
        controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        MainActivity main = controller.get();
        String logInTitle = main.getString(R.string.ppv_not_logged_in_title);
        // Allows twelve seconds for the live poll; the destination must be ppv_fragment and the
        // logged-out title shown at the same time.
        assertTrue(texts(main.getWindow().getDecorView()).toString(), waitFor(Duration.ofSeconds(12), () ->
                main.getNavController().getCurrentDestination().getId() == R.id.ppv_fragment && shows(main, logInTitle)));
        return main;
    }

    /** Logs in with the game page's own "Log in"; the user stays on the page. */
    private void logInOnTheGamesPage(String email, String password) {
        MainActivity main = controller.get();
        // Clicks the page's Log in text; logIn fills the sign-in screen opened over the
        // controller's activity and fails unless that screen finishes.
        tapText(main.getWindow().getDecorView(), main.getString(R.string.log_in));
        logIn(controller, email, password);
        // Nothing further may have been started, so the user stays on the game page.
        assertNull(Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    /** Logs in from the toolbar's profile icon, which opens the profile; then the user comes back. */
    private void logInFromTheProfileIcon(String email, String password) {
        MainActivity main = controller.get();
        // The profile icon opens the sign-in screen that logIn then fills.
        main.findViewById(R.id.profile).performClick();
        logIn(controller, email, password);
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        // After log-in the app starts UserProfileActivity; its intent is caught and checked, but
        // the activity is never built.
        assertTrue(waitFor(Duration.ofSeconds(10), () -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(UserProfileActivity.class.getName(), next[0].getComponent().getClassName());
        // Pausing, stopping, restarting and resuming MainActivity plays the user coming back from
        // the profile, and the one-second settle lets the page refresh for the logged-in user.
        controller.pause().stop().restart().resume();
        settle(Duration.ofSeconds(1));
    }
}
