/*
 * Checks when MatchCenterActivity re-reads the live match feed. Before each test, RxJava's
 * computation scheduler is replaced by a TestScheduler, so a polling interval passes only when the
 * test advances that clock; settle() then lets the fetched answer reach the screen. Tests rewrite
 * the live-video and match feeds with putData and read the header score, so a score that changes
 * after minutePasses() shows that a poll happened. Polling runs only when the opened match is the
 * one that the live-video feed's coverage makes live.
 */
package com.cylano.official.match_center;

import static com.cylano.official.testing.Screens.putData;
import static com.cylano.official.testing.Screens.settle;
import static com.cylano.official.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** When the match centre polls the live feed: only for the match the home state calls live, every minute. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LivePollingRulesTest {

    /**
     * A fresh clock for each test instance. The handler returns this clock for every computation
     * scheduler requested after it is installed.
     */
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    @Before
    public void freshDataAndClock() {
        StandInServer.reset();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void realClock() {
        // Restores RxJava's default schedulers, so later tests run in real time.
        RxJavaPlugins.reset();
    }

    /** Opens the match centre as the home widgets do, with the fixture id. */
    private static Activity open(String fixtureId) {
        // The fixture id and selected tab travel as extras, the same way the home widgets pass
        // them.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MatchCenterActivity.class)
                .putExtra("FIXTURE_ID_KEY", fixtureId).putExtra("KEY_SELECTED_TAB", 1);
        Activity centre = Robolectric.buildActivity(MatchCenterActivity.class, intent).setup().get();
        // Gives the match centre about 5 s to load the match and live feeds.
        settle(Duration.ofSeconds(5));
        return centre;
    }

    private static String score(Activity centre) {
        return ((TextView) centre.findViewById(R.id.scoreTextView)).getText().toString();
    }

    /**
     * A live-video feed whose coverage event type is "Live Match Coverage", the same event type
     * the home tests pass for a live match.
     */
    private static void liveCoverageOf2471001() throws Exception {
        putData("www.club.example/feeds/8.14/live/video",
                "{\"LiveVideo\":{\"videoId\":\"lv-2471001\",\"embedCode\":\"0_lv2471001\",\"eventType\":\"Live Match Coverage\"}}");
    }

    /** The feed of 2471001 with the given Arsenal goals (minutes) for B. Winger. */
    private static void wingerScores(String... minutes) throws Exception {
        // Builds one goal entry per minute, with a comma before every entry except the first. For
        // example, ("12", "64") gives two entries and a home score "-hs" of "2", because the score
        // is the number of minutes given. The away score is always "0".
        StringBuilder goals = new StringBuilder();
        for (String minute : minutes) {
            goals.append(goals.length() == 0 ? "" : ",").append("{\"-m\":\"").append(minute).append("\",\"-k\":\"g\"}");
        }
        putData("www.club.example/feeds/8.14/matchlive/2471001", "{\"ml\":{\"-s\":\"2H\",\"-hs\":\"" + minutes.length
                + "\",\"-as\":\"0\",\"lt\":{\"ars\":{\"otp\":{\"p\":[{\"-n\":\"B. Winger\",\"-paid\":\"9009\",\"cas\":{\"ca\":[]},"
                + "\"gs\":{\"g\":[" + goals + "]}}]}}}}}");
    }

    private void minutePasses() {
        // Moves the test clock on by 60 s, one polling interval, then gives the fetched answer 3 s
        // of real time to reach the header.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        settle(Duration.ofSeconds(3));
    }

    @Test
    public void theLiveMatchIsPolledEveryMinute() throws Exception {
        liveCoverageOf2471001();
        Activity centre = open("2471001");
        // Before any feed change, the header shows the score of the stored feed.
        assertEquals("0 - 0", score(centre));
        wingerScores("12");
        minutePasses();
        assertEquals("1 - 0", score(centre));
        // The feed now holds both goals, so the second poll must raise the score to 2 - 0.
        wingerScores("12", "64");
        minutePasses();
        assertEquals("2 - 0", score(centre));
    }

    @Test
    public void withoutLiveCoverageTheMatchIsNotPolledNorMarkedLive() throws Exception {
        // No live-video feed is put, so the match stays unpolled and the header never shows the
        // live label.
        Activity centre = open("2471001");
        wingerScores("12");
        minutePasses();
        assertEquals("0 - 0", score(centre));
        assertFalse(texts(centre.getWindow().getDecorView()).contains(centre.getString(R.string.match_live)));
    }

    @Test
    public void aMatchOtherThanTheLiveOneIsNotPolled() throws Exception {
        liveCoverageOf2471001();
        Activity centre = open("2470990");
        // This finished match has a stored score of 2 - 1. The feed put next has a home score of
        // 3, so the header would show 3 - 1 if the match were polled.
        assertEquals("2 - 1", score(centre));
        putData("www.club.example/feeds/8.14/matchlive/2470990", "{\"ml\":{\"-hs\":\"3\",\"lt\":{\"ars\":{\"otp\":{\"p\":["
                + "{\"-n\":\"G. Forward\",\"-paid\":\"9011\",\"cas\":{\"ca\":[]},\"gs\":{\"g\":[{\"-m\":\"88\",\"-k\":\"g\"}]}}]}}}}}");
        minutePasses();
        assertEquals("2 - 1", score(centre));
        assertFalse(texts(centre.getWindow().getDecorView()).contains(centre.getString(R.string.match_live)));
    }
}
