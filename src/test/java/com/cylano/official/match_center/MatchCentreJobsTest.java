package com.cylano.official.match_center;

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
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.player_profile.PlayerProfileActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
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
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** The match centre (app-jobs 2.5, 2.6): a finished and a live match, its tabs, and a player's profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MatchCentreJobsTest {

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    @Before
    public void freshData() {
        StandInServer.reset();
    }

    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    /** Opens the match centre with the matchId that the app's matchcentre link carries. */
    private static Activity openMatch(String matchId) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("arsenal://matchcentre?matchId=" + matchId))
                .setClass(ApplicationProvider.getApplicationContext(), MatchCenterActivity.class);
        Activity centre = Robolectric.buildActivity(MatchCenterActivity.class, link).setup().get();
        settle(Duration.ofSeconds(5));
        return centre;
    }

    private static String score(Activity centre) {
        return ((TextView) centre.findViewById(R.id.scoreTextView)).getText().toString();
    }

    @Test
    public void aFinishedMatchShowsItsScoreScorersAndTabs() {
        Activity centre = openMatch("2470990");
        View screen = centre.getWindow().getDecorView();
        assertEquals("2 - 1", score(centre));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Playmaker")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Visitor")));

        // The commentary tab lists the events, the teams tab the line-ups.
        tapText(screen, centre.getString(R.string.match_center_tab_play_by_play));
        settle(Duration.ofSeconds(2));
        assertTrue(texts(screen).stream().anyMatch(t -> t.contains("curls it in")));
        tapText(screen, centre.getString(R.string.match_center_tab_teams));
        settle(Duration.ofSeconds(2));
        assertTrue(texts(screen).stream().anyMatch(t -> t.contains("Keeper")));
    }

    @Test
    public void aLiveMatchTakesTheNewScoreAtTheNextPoll() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        putData("www.club.example/feeds/8.14/live/video",
                "{\"LiveVideo\":{\"videoId\":\"lv-2471001\",\"embedCode\":\"0_lv2471001\",\"eventType\":\"Live Match Coverage\"}}");
        putData("www.club.example/feeds/8.14/matchlive/2471001", "{\"ml\":{\"-s\":\"1H\",\"-hs\":\"0\",\"-as\":\"0\"}}");
        Activity centre = openMatch("2471001");
        assertEquals("0 - 0", score(centre));

        // The header is redrawn when the goals change: B. Winger scores in the 12th minute.
        putData("www.club.example/feeds/8.14/matchlive/2471001", "{\"ml\":{\"-s\":\"1H\",\"-hs\":\"1\",\"-as\":\"0\","
                + "\"lt\":{\"ars\":{\"otp\":{\"p\":[{\"-n\":\"B. Winger\",\"-paid\":\"9009\",\"cas\":{\"ca\":[]},"
                + "\"gs\":{\"g\":[{\"-m\":\"12\",\"-k\":\"g\"}]}}]}}}}}");
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        settle(Duration.ofSeconds(2));
        assertEquals("0 - 0", score(centre));
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        settle(Duration.ofSeconds(3));
        assertEquals("1 - 0", score(centre));
        assertTrue(texts(centre.getWindow().getDecorView()).contains("B. Winger 12'"));
    }

    @Test
    public void aPlayerOfTheLineUpOpensTheProfileWithBioAndStats() {
        // Reached from the home injuries module, whose first player is William Centreback.
        Activity main = Robolectric.buildActivity(com.cylano.official.main.MainActivity.class).setup().get();
        settle(Duration.ofSeconds(6));
        tapText(main.getWindow().getDecorView(), "Centreback");
        Intent next = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull(next);
        Activity shown = Robolectric.buildActivity(PlayerProfileActivity.class, next).setup().get();
        settle(Duration.ofSeconds(3));
        List<String> texts = texts(shown.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("William Centreback")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("joined the club in 2019")));
    }
}
