package com.cylano.official.home;

import static com.cylano.official.testing.Screens.putData;
import static com.cylano.official.testing.Screens.settle;
import static com.cylano.official.testing.Screens.tapText;
import static com.cylano.official.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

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

/** The home tab (app-jobs 2.1): its modules for a coming and a live match, and where tapping them leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeJobsTest {

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    @Before
    public void freshData() {
        StandInServer.reset();
    }

    private static Activity startApp() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(Duration.ofSeconds(6));
        return main;
    }

    @Test
    public void homeShowsTheModulesBeforeTheMatch() {
        View home = startApp().getWindow().getDecorView();
        List<String> shown = texts(home);
        // The next fixture (the current match, not yet kicked off), the last result and the injured players.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Northgate Rovers")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Riverside United")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Centreback")));
    }

    @Test
    public void homeShowsTheLiveMatchWhenItIsOn() throws Exception {
        putData("www.club.example/feeds/8.14/live/video",
                "{\"LiveVideo\":{\"videoId\":\"lv-2471001\",\"embedCode\":\"0_lv2471001\",\"eventType\":\"Live Match Coverage\"}}");
        putData("www.club.example/feeds/8.14/matchlive/2471001", "{\"ml\":{\"-s\":\"1H\",\"-hs\":\"1\",\"-as\":\"0\"}}");
        View home = startApp().getWindow().getDecorView();
        List<String> shown = texts(home);
        // The live module leads the feed with the match's score.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Northgate Rovers")));
        assertTrue(shown.toString(), shown.contains("1") && shown.contains("0"));
    }

    @Test
    public void tappingAnUpcomingMatchOpensItsMatchCentre() {
        Activity main = startApp();
        // Eastfield Town is the men's third upcoming match (and further down, a league table row).
        tapText(main.getWindow().getDecorView(), "Eastfield Town");
        Intent next = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MatchCenterActivity.class.getName(), next.getComponent().getClassName());
    }
}
