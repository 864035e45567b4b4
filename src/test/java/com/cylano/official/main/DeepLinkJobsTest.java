/*
 * Follows shared links into MainActivity under Robolectric and checks which screen each one ends
 * on. follow() wraps a target in the share link's link parameter and builds the shell with it.
 * started() waits for the intent the shell asked Android to start and builds that activity from
 * it, so each test can check the text the opened screen shows. Links that only switch tabs are
 * checked on the shell's nav controller instead. settle() alternates virtual main-looper time with
 * real sleeps so that answers from background threads reach the UI.
 */
package com.cylano.official.main;

import static com.cylano.official.pay_per_view.MediaScreens.logIn;
import static com.cylano.official.pay_per_view.MediaScreens.texts;
import static com.cylano.official.pay_per_view.MediaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;
import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.audio.AudioPlayerService;
import com.cylano.official.menu.MenuActivity;
import com.cylano.official.news.detail.NewsDetailActivity;
import com.cylano.official.user_profile.UserProfileActivity;
import com.cylano.official.user_profile.UserScreens;
import com.cylano.official.video.detail.VideoDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

/**
 * The shared links that MainActivity dispatches (first path segment) which no screen's own tests follow yet:
 * alert-settings, passport, news?pageId, video?entryid, video, shop. (chants, chat, news?id, videos,
 * matchcentre, arsenal://shop|store|alert-settings are followed in the tests of their screens.)
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobsTest {

    /**
     * Runs once, before any test follows a link.
     */
    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    /**
     * Only the video test sets this. JUnit makes a new instance for each test, so in every other
     * test it stays null.
     */
    private ServiceController<AudioPlayerService> audioService;
    /**
     * Kept static so a test can hand the controller of the last followed link to logIn. Each call
     * to follow() overwrites it.
     */
    private static ActivityController<MainActivity> shell;

    /**
     * After each test the server is reset, and the audio service is destroyed only if the video
     * test created it.
     */
    @After
    public void serversOwnData() {
        StandInServer.reset();
        if (audioService != null) {
            audioService.destroy();
        }
    }

    /** The shell started by a shared link, as Android delivers it (the link's target travels in ?link=). */
    private static MainActivity follow(String target) {
        // Uri.encode escapes the target's own "?" and "=", so "news?pageId=101" stays inside the
        // link parameter instead of becoming parameters of the outer URL.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/?link=" + Uri.encode(target)));
        shell = Robolectric.buildActivity(MainActivity.class, link).setup();
        // Gives the shell about 1.5 s of real time to read the link and dispatch it.
        settle(1500);
        return shell.get();
    }

    /** The activity the shell asked Android to start, started from that intent. */
    private static <A extends Activity> A started(Class<A> type) {
        Application app = ApplicationProvider.getApplicationContext();
        // A one-element array, because the lambda can capture only effectively final locals yet
        // must hand the found intent back.
        Intent[] next = new Intent[1];
        assertTrue("nothing started " + type.getSimpleName(), waitFor(Duration.ofSeconds(10), () -> {
            // getNextStartedActivity removes the intent it returns. Intents for other classes are
            // therefore dropped while waiting, and the loop keeps the first one that matches.
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        }));
        // The activity is built from the captured intent, so it receives the extras the shell put
        // there.
        A activity = Robolectric.buildActivity(type, next[0]).setup().get();
        // Gives the opened screen about 4 s to load its data before its texts are read.
        settle(4000);
        return activity;
    }

    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Each pass idles the main looper for 100 ms of virtual time, then sleeps 40 ms of real time
     * so background threads can post. The loop ends at the wall-clock deadline. For example, 1500
     * ms allows at most about 37 passes. An interrupt restores the flag and ends the wait early.
     */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Test
    public void alertSettingsLinkOpensThePushSettings() {
        follow("https://www.app.example/alert-settings");
        MenuActivity menu = started(MenuActivity.class);
        assertTrue(shown(menu).toString(), shown(menu).containsAll(List.of("Goals", "Line-ups")));
    }

    @Test
    public void passportLinkLogsInAndOpensTheProfile() {
        follow("https://www.app.example/passport");
        // The passport link needs a signed-in user before the profile is started, so the test logs
        // in through the shell it just followed.
        logIn(shell, UserScreens.EMAIL, UserScreens.PASSWORD);
        UserProfileActivity profile = started(UserProfileActivity.class);
        assertTrue(shown(profile).toString(), shown(profile).contains("Alex"));
    }

    @Test
    public void newsLinkWithPageIdOpensThatArticle() {
        follow("https://www.app.example/news?pageId=101");
        NewsDetailActivity article = started(NewsDetailActivity.class);
        assertTrue(shown(article).toString(), shown(article).contains("Arteta praises squad depth after Brighton win"));
    }

    @Test
    public void videoLinkWithEntryIdOpensThatVideo() {
        // The player's media controller binds to the app's audio service, as Android binds it (Robolectric
        // binds only what the test registers).
        Application app = ApplicationProvider.getApplicationContext();
        // An intent with the media session action and an explicit class, matching the intent used
        // to bind AudioPlayerService.
        Intent bind = new Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, AudioPlayerService.class.getName());
        audioService = Robolectric.buildService(AudioPlayerService.class, bind).create();
        // Registers the service's binder, so a bindService call for this component gets it.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioPlayerService.class), audioService.get().onBind(bind));
        follow("https://www.app.example/video?entryid=0_lat02");
        VideoDetailActivity video = started(VideoDetailActivity.class);
        assertTrue(shown(video).toString(), shown(video).contains("Behind the scenes at the Emirates"));
    }

    @Test
    public void videoLinkWithoutEntryIdAndShopLinkOpenTheirTabs() {
        // Each follow() builds a fresh shell; the test only reads the nav controller's current
        // destination.
        assertEquals(R.id.video_fragment, follow("https://www.app.example/video").getNavController().getCurrentDestination().getId());
        assertEquals(R.id.shop_fragment, follow("https://www.app.example/shop").getNavController().getCurrentDestination().getId());
    }
}
