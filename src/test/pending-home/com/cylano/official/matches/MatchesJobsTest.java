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

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.main.MainActivity;
import com.cylano.official.match_center.MatchCenterActivity;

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

/** The matches tab (app-jobs 2.4): fixtures per team and competition, the league table, opening a match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MatchesJobsTest {

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    @Before
    public void freshData() {
        StandInServer.reset();
    }

    /** Starts the app and taps the bottom bar's matches item. */
    private static Activity openMatchesTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(Duration.ofSeconds(3));
        main.findViewById(R.id.matches_fragment).performClick();
        settle(Duration.ofSeconds(4));
        return main;
    }

    @Test
    public void matchesTabShowsTheMensFixturesAndTheTable() {
        View screen = openMatchesTab().getWindow().getDecorView();
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Northgate Rovers")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Eastfield Town")));
        // Women's fixtures belong to the next tab.
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.contains("Coastline Women")));
    }

    @Test
    public void theWomensTabShowsTheWomensFixtures() {
        View screen = openMatchesTab().getWindow().getDecorView();
        tapText(screen, "WOMEN");
        settle(Duration.ofSeconds(2));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Coastline Women")));
    }

    @Test
    public void tappingAFixtureOpensTheMatchCentre() {
        View screen = openMatchesTab().getWindow().getDecorView();
        tapText(screen, "Northgate Rovers");
        Intent next = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MatchCenterActivity.class.getName(), next.getComponent().getClassName());
    }
}
