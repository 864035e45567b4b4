/*
 * Checks the launcher's timing against the looper clock: no activity starts within 1.9 s of
 * building LaunchActivity, MainActivity starts by 2.1 s and the launcher finishes. The main shell
 * built from that intent then opens with five tabs on home. The second test stops and restarts the
 * splash at 1 s and checks that MainActivity is still started exactly once.
 */
package com.cylano.official.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.StandInServer;

/** The start: the launcher shows its splash for 2 s, then opens the main shell on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    @Test
    public void launcherOpensMainActivityOnHomeAfterTwoSeconds() {
        Application app = ApplicationProvider.getApplicationContext();
        long begin = SystemClock.uptimeMillis();
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();

        // The logo's fade already runs the clock while the activity becomes visible: wait up to
        // 1.9 s after the start, not after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(begin + 1900 - SystemClock.uptimeMillis()));
        // peek leaves the queue untouched, so the later get still sees the first started activity.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // 200 ms more brings the clock to 2.1 s after begin, past the 2 s splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.get().isFinishing());

        // Built from the very intent the launcher started, extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        BottomNavigationView bottomNav = main.findViewById(R.id.bottomNavBar);
        assertEquals(5, bottomNav.getMenu().size());
        assertEquals(R.id.home_fragment, main.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void leavingTheSplashAndComingBackOpensTheMainScreenOnce() {
        Application app = ApplicationProvider.getApplicationContext();
        long begin = SystemClock.uptimeMillis();
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Idles to 1 s after begin, halfway through the splash, before stopping it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(begin + 1000 - SystemClock.uptimeMillis()));
        launch.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        launch.restart().resume();

        // 3 s covers the rest of the splash whether its timer restarts on resume or carries on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second get returning null shows that the stop and restart did not start the main
        // screen twice.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
