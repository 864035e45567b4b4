/*
 * Checks the chants screen through the MenuScreens helpers: opening a chant from the list, opening
 * one from a shared link, falling back to the list when the linked id is not listed, and keeping
 * one chant sheet across recreation. A shown chant is found as a ChantFragment among the
 * activity's fragments, and its texts are read from that fragment's view. Shared links start
 * MainActivity with an ACTION_VIEW intent. The ChantsActivity it starts is then picked from the
 * started intents and followed into a running activity.
 */
package com.cylano.official.chants;

import static com.cylano.official.menu.MenuScreens.controllerOf;
import static com.cylano.official.menu.MenuScreens.follow;
import static com.cylano.official.menu.MenuScreens.nextStarted;
import static com.cylano.official.menu.MenuScreens.root;
import static com.cylano.official.menu.MenuScreens.start;
import static com.cylano.official.menu.MenuScreens.tap;
import static com.cylano.official.menu.MenuScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.cylano.official.main.MainActivity;
import com.cylano.official.menu.MenuScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.StandInServer;

/** The chants: the list from assets/chants.json, a chant's words, and the shared chants?chantId link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ChantsJobsTest {

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    /**
     * Returns the texts of the first ChantFragment found; the AssertionError makes a missing sheet
     * fail the test with a clear message.
     */
    private static List<String> sheet(ChantsActivity chants) {
        for (Fragment fragment : chants.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChantFragment) {
                return texts(fragment.requireView());
            }
        }
        throw new AssertionError("no chant sheet shown");
    }

    @Test
    public void chantListOpensAChantsWords() {
        // As the menu's Chants item starts it.
        ChantsActivity chants = start(ChantsActivity.class, new Intent().setClassName(
                "com.cylano.official", ChantsActivity.class.getName()));
        List<String> shown = texts(root(chants));
        // The message lists every text on screen when a title is missing.
        assertTrue(shown.toString(), shown.containsAll(List.of("Red and White Forever", "One More Goal", "The Cannon Roars")));
        tap(root(chants), "One More Goal");
        List<String> words = sheet(chants);
        // The sheet's first text is the chant's title; its third starts with the words.
        assertEquals("One More Goal", words.get(0));
        assertTrue(words.toString(), words.contains("Away end favourite"));
        assertTrue(words.toString(), words.get(2).startsWith("One more goal, lads, one more goal,"));
    }

    @Test
    public void sharedChantLinkOpensThatChant() throws Exception {
        ChantsActivity chants = openSharedLink("2");
        MenuScreens.settle(500);
        assertEquals("The Cannon Roars", sheet(chants).get(0));
    }

    private static ChantsActivity openSharedLink(String chantId) throws Exception {
        start(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://share.example/?link=https%3A%2F%2Fwww.app.example%2Fchants%3FchantId%3D" + chantId)));
        Intent started = nextStarted();
        // Other activities that MainActivity starts are skipped until the one naming
        // ChantsActivity; if none is left, started ends as null.
        while (started != null && !ChantsActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = nextStarted();
        }
        return (ChantsActivity) follow(started);
    }

    private static long sheets(ChantsActivity chants) {
        // Counts ChantFragment instances, so zero means no sheet is shown and one means none was
        // duplicated.
        return chants.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChantFragment).count();
    }

    @Test
    public void sharedLinkToAChantNoLongerListedOpensTheList() throws Exception {
        // Three chants are listed (ids 0 to 2); the link names a fourth.
        ChantsActivity chants = openSharedLink("3");
        MenuScreens.settle(500);
        // An unknown id leaves the list open rather than closing the activity.
        assertFalse(chants.isFinishing());
        assertTrue(texts(root(chants)).toString(), texts(root(chants)).contains("The Cannon Roars"));
        assertEquals(0, sheets(chants));
    }

    @Test
    public void turningTheScreenKeepsOneChantSheet() throws Exception {
        ChantsActivity chants = openSharedLink("2");
        MenuScreens.settle(500);
        // Recreating the activity stands for turning the screen; the restored sheet must not be
        // added a second time.
        chants = (ChantsActivity) controllerOf(chants).recreate().get();
        MenuScreens.settle(500);
        assertEquals(1, sheets(chants));
        assertEquals("The Cannon Roars", sheet(chants).get(0));
    }
}
