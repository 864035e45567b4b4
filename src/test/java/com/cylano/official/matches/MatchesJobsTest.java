/*
 * Robolectric tests that drive the matches tab through its real views. Each test launches the app
 * through FromLauncher, clicks the bottom bar's matches item and waits with settle. It then checks
 * either the texts now visible or the intent the app handed to Robolectric. StandInServer is
 * started once for the class and reset before each test. pick opens a filter button's popup and
 * clicks the row whose item matches a label, using find to reach the popup's ListView. nextStarted
 * reads the intent recorded by the shadow application.
 */
package com.cylano.official.matches;

import static com.cylano.official.testing.Screens.settle;
import static com.cylano.official.testing.Screens.tapText;
import static com.cylano.official.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.data.model.Match;
import com.cylano.official.match_center.MatchCenterActivity;
import com.cylano.official.testing.FromLauncher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

/** The matches tab (app-jobs 2.4): fixtures and results per team and competition, the table, opening a match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MatchesJobsTest {

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    /**
     * Runs before every test, after the class-level start, so each test begins from the server's
     * reset state.
     */
    @Before
    public void freshData() {
        StandInServer.reset();
    }

    /** Starts the app from the launcher and taps the bottom bar's matches item. */
    private static Activity openMatchesTab() {
        // The launcher start is given three seconds, and the tab click below needs the main
        // activity it returns.
        Activity main = FromLauncher.start(Duration.ofSeconds(3));
        main.findViewById(R.id.matches_fragment).performClick();
        // Four seconds of settling lets the tab load its data, because every test reads the screen
        // straight after this returns.
        settle(Duration.ofSeconds(4));
        return main;
    }

    /**
     * Robolectric records activity starts instead of running them, and getNextStartedActivity
     * removes the oldest recorded one, so each call consumes an intent; a tap that started nothing
     * fails at the assertNotNull.
     */
    private static Intent nextStarted() {
        Intent next = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Opens a filter button's menu and picks the entry with that label, as a user does. */
    static void pick(View screen, String button, String label) {
        tapText(screen, button);
        // The filter menu is expected to be the most recent PopupWindow, with a ListView somewhere
        // in its content.
        PopupWindow popup = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        assertNotNull("no filter menu", popup);
        ListView list = find(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // An entry matches if its string form equals the label or contains "title=" plus the
            // label. This covers adapters holding plain strings and adapters whose items print a
            // title field; for example, "Results" matches an item "Results" as well as one
            // printing "title=Results".
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))
                    || String.valueOf(list.getAdapter().getItem(i)).contains("title=" + label)) {
                // Position and id are both passed as the row index, and two seconds of settling
                // lets the list reload before the caller reads texts.
                list.performItemClick(list, i, i);
                settle(Duration.ofSeconds(2));
                return;
            }
        }
        // Reached only when no row matched, so the error names the missing label.
        throw new AssertionError("no menu entry " + label);
    }

    /**
     * Depth-first search in child order that returns the first ListView found, or null when the
     * tree holds none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void matchesTabShowsTheMensFixtures() {
        // The default tab must show men's fixtures only, so both team names must be present and
        // the result and women's names absent.
        List<String> shown = texts(openMatchesTab().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Northgate Rovers"));
        assertTrue(shown.toString(), shown.contains("Eastfield Town"));
        // Results and the women's fixtures are elsewhere.
        assertFalse(shown.toString(), shown.contains("Lungomare Fc"));
        assertFalse(shown.toString(), shown.contains("Coastline Women"));
    }

    @Test
    public void theWomensTabShowsTheWomensFixtures() {
        View screen = openMatchesTab().getWindow().getDecorView();
        // The women's tab is reached by tapping its label text, then settled before reading.
        tapText(screen, "WOMEN");
        settle(Duration.ofSeconds(2));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("Coastline Women"));
    }

    @Test
    public void theResultsFilterShowsResultsOfACompetition() {
        View screen = openMatchesTab().getWindow().getDecorView();
        // Filter buttons are found by their current label, so the view filter starts at "Fixtures"
        // and the competition filter at "All competitions".
        pick(screen, "Fixtures", "Results");
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("Lungomare Fc") && shown.contains("Riverside United"));
        // Narrowing to one competition must keep the first result's team and drop the other's,
        // which shows the filter applies on top of the results view.
        pick(screen, "All competitions", "Champions League");
        shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("Lungomare Fc"));
        assertFalse(shown.toString(), shown.contains("Riverside United"));
    }

    @Test
    public void theTableFilterShowsTheTableAndOpensItFullScreen() {
        Activity main = openMatchesTab();
        View screen = main.getWindow().getDecorView();
        // The same view filter button switches to the league table.
        pick(screen, "Fixtures", "Table");
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("Premier League") && shown.contains("Eastfield Town"));
        // Tapping the full-screen button records a start, checked below by class name.
        main.findViewById(R.id.fullScreenButton).performClick();
        settle(Duration.ofSeconds(1));
        Intent next = nextStarted();
        assertEquals(LeagueTableFullScreenActivity.class.getName(), next.getComponent().getClassName());
        // Building the activity from the recorded intent keeps its extras, and setup() takes it
        // through create, start and resume as Android would.
        Activity full = Robolectric.buildActivity(LeagueTableFullScreenActivity.class, next).setup().get();
        settle(Duration.ofSeconds(1));
        List<String> table = texts(full.getWindow().getDecorView());
        // The full table must show a team and the GF column header.
        assertTrue(table.toString(), table.contains("Riverside United") && table.contains("GF"));
    }

    @Test
    public void tappingAFixtureOpensTheMatchCentre() {
        View screen = openMatchesTab().getWindow().getDecorView();
        tapText(screen, "Northgate Rovers");
        Intent next = nextStarted();
        assertEquals(MatchCenterActivity.class.getName(), next.getComponent().getClassName());
        // The match centre gets the tapped fixture as a Parcelable Match under "MATCH_KEY", and
        // its id must be the fixture's id.
        assertEquals("2471001", ((Match) next.getParcelableExtra("MATCH_KEY")).getId());
    }
}
