/*
 * Tests for the push settings list, opened by starting MenuActivity directly with a VIEW intent
 * whose Uri leads to the alert settings. Rows are found by their title text through
 * MenuScreens.withText. switchOf then looks up R.id.option_switch inside the title's parent, so it
 * expects a row's title and switch to share one parent. One test checks how often each header
 * appears and where; the other toggles switches and checks what remains shown.
 */
package com.cylano.official.menu.notifications;

import static com.cylano.official.menu.MenuScreens.root;
import static com.cylano.official.menu.MenuScreens.settle;
import static com.cylano.official.menu.MenuScreens.start;
import static com.cylano.official.menu.MenuScreens.texts;
import static com.cylano.official.menu.MenuScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cylano.official.R;
import com.cylano.official.menu.MenuActivity;
import com.google.android.material.materialswitch.MaterialSwitch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** The rules of the push settings list: one header a section, the master switch governing the other rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class NotificationSettingsRulesTest {

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    private static MenuActivity openAlertSettings() {
        // start() settles for 2.5 seconds, so the list has loaded by the time the activity is
        // returned.
        return start(MenuActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("arsenal://alert-settings")));
    }

    private static MaterialSwitch switchOf(MenuActivity screen, String title) {
        // withText walks children from last to first and returns the first exact match it meets.
        return ((View) withText(root(screen), title).getParent()).findViewById(R.id.option_switch);
    }

    @Test
    public void eachSectionHeaderShowsOnceAboveItsCategoriesInTheServersOrder() {
        List<String> shown = texts(root(openAlertSettings()));
        // Each header must appear exactly once, so the indexOf checks below compare that single
        // header with its rows.
        assertEquals(1, Collections.frequency(shown, "Matches"));
        assertEquals(1, Collections.frequency(shown, "News"));
        assertTrue(shown.toString(), shown.indexOf("Matches") < shown.indexOf("Match reminders"));
        assertTrue(shown.toString(), shown.indexOf("Line-ups") < shown.indexOf("News"));
        assertTrue(shown.toString(), shown.indexOf("News") < shown.indexOf("Breaking news"));
    }

    @Test
    public void masterSwitchOffLeavesOnlyItsRowAndOnBringsBackEveryRowOn() {
        MenuActivity screen = openAlertSettings();
        String master = screen.getString(R.string.alerts_notifications_and_alerts);
        String badges = screen.getString(R.string.badges_title);
        // Badges are turned off first, so the final check proves that switching the master back on
        // restores a row that was off.
        switchOf(screen, badges).performClick();
        settle(800);
        assertFalse(switchOf(screen, badges).isChecked());

        // With the master off, every other row is hidden, and only a notice that all notifications
        // are disabled remains with it.
        switchOf(screen, master).performClick();
        settle(1000);
        List<String> shown = texts(root(screen));
        assertFalse(shown.toString(), shown.contains("Goals"));
        assertFalse(shown.toString(), shown.contains(badges));
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.notifications_all_disabled)));

        // Switching the master back on brings the rows back, each in the on state.
        switchOf(screen, master).performClick();
        settle(1000);
        assertTrue(switchOf(screen, "Goals").isChecked());
        // Turning everything on turns the new-content badges back on as well.
        assertTrue(switchOf(screen, badges).isChecked());
    }
}
