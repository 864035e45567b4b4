/*
 * Runs the app's alert features end to end under Robolectric, against a StandInServer that the
 * class-level setup starts once. One test rebuilds the alert-settings screen from its deep link
 * several times, to show that a category switch is stored rather than held by one screen. Another
 * feeds pushes straight into the messaging service and counts what the shadow notification manager
 * holds before and after the master switch goes off. The third fires the app's scheduled alarm,
 * keeps reporting a usable network until the unique new-content work finishes, then reads the news
 * badge on the main screen.
 */
package com.cylano.official.menu.notifications;

import static com.cylano.official.menu.MenuScreens.root;
import static com.cylano.official.menu.MenuScreens.settle;
import static com.cylano.official.menu.MenuScreens.start;
import static com.cylano.official.menu.MenuScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cylano.official.R;
import com.cylano.official.main.MainActivity;
import com.cylano.official.menu.MenuActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

import standin.StandInServer;

/** Push settings (from the arsenal://alert-settings link), pushes handed to the messaging service, the new-content alarm. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class NotificationsJobsTest {

    /**
     * Runs once before the first test, so all three tests share one running server, and nothing in
     * this class resets its data between them.
     */
    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    /**
     * Each call builds a new MenuActivity from an ACTION_VIEW intent carrying the alert-settings
     * URI, so the activity's link handling picks the screen; a fresh instance is how the tests
     * prove a choice outlives the screen that made it.
     */
    private static MenuActivity openAlertSettings() {
        return start(MenuActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("arsenal://alert-settings")));
    }

    /** The switch of the row titled so. */
    private static MaterialSwitch switchOf(MenuActivity screen, String title) {
        // Finds the shown text view with the row's title, then searches its direct parent for the
        // switch; this needs the title and its switch under one parent, and findViewById gives
        // null if the row nests them otherwise.
        View label = withText(root(screen), title);
        return ((View) label.getParent()).findViewById(R.id.option_switch);
    }

    @Test
    public void pushCategorySwitchedOffAndOnIsKept() {
        MenuActivity screen = openAlertSettings();
        // Goals starts checked, so this click turns it off; the one-second settle lets the write
        // finish before the screen is rebuilt.
        assertTrue(switchOf(screen, "Goals").isChecked());
        switchOf(screen, "Goals").performClick();
        settle(1000);

        // A fresh screen must read the stored choice: Goals off, while the untouched Line-ups row
        // stays on, showing the click changed only its own category.
        screen = openAlertSettings();
        assertFalse(switchOf(screen, "Goals").isChecked());
        assertTrue(switchOf(screen, "Line-ups").isChecked());
        // Clicking again and checking a third screen proves the toggle is kept in both directions
        // and leaves Goals checked when the test ends.
        switchOf(screen, "Goals").performClick();
        settle(1000);

        assertTrue(switchOf(openAlertSettings(), "Goals").isChecked());
    }

    @Test
    public void pushIsShownWithPushesOnAndNotWithPushesOff() {
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // With pushes on, one push gives exactly one notification, and its EXTRA_TEXT extra is the
        // pushed text.
        receive("Kick-off in one hour", "1");
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Kick-off in one hour", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        MenuActivity screen = openAlertSettings();
        // The master switch is the row titled with the alerts_notifications_and_alerts string; the
        // push above was shown, so it is on here and one click turns all pushes off.
        switchOf(screen, app.getString(R.string.alerts_notifications_and_alerts)).performClick();
        settle(1000);
        // A second push with a new id arrives after pushes are switched off; the count staying at
        // 1 shows it was dropped.
        receive("Team news is in", "2");
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    /** The device's network is up: what the system tells the callbacks WorkManager's network constraint registered. */
    private static void networkIsUp(Application app) {
        // Builds capabilities that meet a connected-network constraint: internet, validated, not
        // restricted, trusted and not VPN, on Wi-Fi. It hands them, with the active network, to
        // each callback registered at the time of the call; a callback registered later hears
        // nothing, which is why the polling loop calls this again each round.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN}) {
            shadowOf(capabilities).addCapability(capability);
        }
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    private static void receive(String text, String id) {
        // Creates the messaging service through Robolectric's lifecycle, as the system would, and
        // hands it data keys text and _p; the 800 ms settle lets any posting finish on the main
        // looper before the caller counts notifications.
        SwrvePushNotificationService service = Robolectric.buildService(SwrvePushNotificationService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("text", text).addData("_p", id).build());
        settle(800);
    }

    @Test
    public void dailyAlarmCountsNewArticlesForTheNewsBadge() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // getNextScheduledAlarm gives the alarm the app registered; sending its PendingIntent
        // delivers what the system would when the alarm fires.
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The application set the daily alarm; it goes off.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        settle(300);

        WorkManager work = WorkManager.getInstance(app);
        // Polls for at most 15 seconds of wall time. An empty work list means nothing was enqueued
        // yet, so state stays null; while the work is unfinished, the network is reported up again
        // and the looper runs 200 ms, because the work's network constraint holds it until a
        // callback hears of a usable network.
        long end = System.currentTimeMillis() + 15000;
        WorkInfo.State state = null;
        while (System.currentTimeMillis() < end) {
            List<WorkInfo> infos = work.getWorkInfosForUniqueWork("NEW_CONTENT_WORKER_ID").get();
            state = infos.isEmpty() ? null : infos.get(0).getState();
            if (state != null && state.isFinished()) {
                break;
            }
            networkIsUp(app);
            settle(200);
        }
        // Timing out leaves state null or unfinished and fails here, and FAILED or CANCELLED fail
        // too, since only SUCCEEDED passes.
        assertEquals(WorkInfo.State.SUCCEEDED, state);

        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        BottomNavigationView bottomNav = main.findViewById(R.id.bottomNavBar);
        // The stand-in's news feed holds five articles, all newer than the never-opened news tab.
        assertTrue(bottomNav.getOrCreateBadge(R.id.news_fragment).isVisible());
        assertEquals(5, bottomNav.getOrCreateBadge(R.id.news_fragment).getNumber());
    }
}
