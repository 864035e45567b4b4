/*
 * Walks through the match centre under Robolectric against the local back end. It covers a
 * finished match and its tabs, a stats feed with a missing value, a live match updated by polling,
 * and a player profile opened from the home screen. openMatch() follows a shared match-centre link
 * through MainActivity and builds MatchCenterActivity from the intent the shell starts, so the
 * match id travels as it does from a real link. Stats are read through composeTexts(), which walks
 * Compose semantics trees; the other texts come from texts(). Only the live test swaps RxJava's
 * computation scheduler for a TestScheduler, and the After method restores the default after every
 * test.
 */
package com.cylano.official.match_center;

import static com.cylano.official.testing.Screens.putData;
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
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.cylano.official.R;
import com.cylano.official.main.MainActivity;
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
import java.util.ArrayList;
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
        // Restores RxJava's default schedulers after every test, which matters only after the live
        // test installed its test clock.
        RxJavaPlugins.reset();
    }

    /** Follows the app's shared matchcentre link: MainActivity takes it and opens the match centre. */
    private static Activity openMatch(String matchId) {
        Application app = ApplicationProvider.getApplicationContext();
        // setClass makes the link explicit to MainActivity. Uri.encode keeps the inner "?matchId="
        // inside the link parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/?link="
                + Uri.encode("https://www.app.example/matchcentre?matchId=" + matchId))).setClass(app, MainActivity.class);
        // Only the intent the shell starts is needed, so the controller is not kept.
        Robolectric.buildActivity(MainActivity.class, link).setup();
        Intent next = null;
        // Checks for a started intent after each 200 ms settle, for up to 40 tries, and stops at
        // the first intent found.
        for (int i = 0; i < 40 && next == null; i++) {
            settle(Duration.ofMillis(200));
            next = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", next);
        // The match centre is built from the shell's intent, so it gets the match id the way the
        // shell passed it.
        Activity centre = Robolectric.buildActivity(MatchCenterActivity.class, next).setup().get();
        settle(Duration.ofSeconds(5));
        return centre;
    }

    /** The texts that the Compose views of the screen show (the stats tab is written in Compose). */
    private static List<String> composeTexts(View view) {
        // A Compose root (ViewRootForTest) contributes the texts of its semantics tree, and its
        // child views are not walked. Other view groups are searched child by child, and plain
        // views contribute nothing.
        List<String> out = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            // The unmerged tree keeps each text node separate, so a value such as "61%" shows up
            // as its own entry instead of being merged into a parent's text.
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(composeTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Depth-first: a node's own texts come before its children's. The Text property is a list, so
     * one node can add several strings.
     */
    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /**
     * A substring match, so a scorer name with its minute can be found inside a longer label.
     */
    private static boolean shows(View screen, String text) {
        return texts(screen).stream().anyMatch(t -> t.contains(text));
    }

    private static String score(Activity centre) {
        return ((TextView) centre.findViewById(R.id.scoreTextView)).getText().toString();
    }

    @Test
    public void aFinishedMatchShowsItsScoreScorersAndTabs() {
        Activity centre = openMatch("2470990");
        View screen = centre.getWindow().getDecorView();
        assertEquals("2 - 1", score(centre));
        // Home scorers show their minute after the name, away scorers before it.
        assertTrue(texts(screen).toString(), shows(screen, "M. Playmaker 23'") && shows(screen, "81' T. Visitor"));

        // Each tab: line-ups, commentary, summary (report and key moments), stats, news and videos.
        tapText(screen, centre.getString(R.string.match_center_tab_teams));
        // Each tab tap is followed by 1 s of settling before the tab's texts are checked.
        settle(Duration.ofSeconds(1));
        assertTrue(shows(screen, "D. Keeper"));
        tapText(screen, centre.getString(R.string.match_center_tab_play_by_play));
        settle(Duration.ofSeconds(1));
        assertTrue(shows(screen, "curls it in"));
        tapText(screen, centre.getString(R.string.match_center_tab_summary));
        settle(Duration.ofSeconds(1));
        assertTrue(shows(screen, "Two first-team goals sealed a home win."));
        tapText(screen, centre.getString(R.string.stats));
        settle(Duration.ofSeconds(1));
        List<String> stats = composeTexts(screen);
        // The stats tab shows a section header, a percentage and a row label, all read from the
        // Compose semantics.
        assertTrue(stats.toString(), stats.contains("POSSESSION") && stats.contains("61%") && stats.contains("Shots"));
        tapText(screen, centre.getString(R.string.match_video));
        settle(Duration.ofSeconds(1));
        assertTrue(shows(screen, "Arteta: we controlled the game"));
    }

    @Test
    public void aShotCountMissingFromTheStatisticsShowsAsZero() throws Exception {
        // Replaces the possession feed for this match with one in which the home value for shots
        // on target is null.
        putData("www.club.example/feeds/8.14/widget/possession/2470990", "{\"stats\":{\"ontarget_scoring_att\":{\"home_team\":null}}}");
        Activity centre = openMatch("2470990");
        View screen = centre.getWindow().getDecorView();
        tapText(screen, centre.getString(R.string.stats));
        settle(Duration.ofSeconds(1));
        List<String> stats = composeTexts(screen);
        int onTarget = stats.indexOf(centre.getString(R.string.shots_on_target));
        // The two texts after the shots-on-target label are the home and away values. The null
        // home value must come out as "0", and the away value as "3".
        assertEquals(stats.toString(), List.of("0", "3"), stats.subList(onTarget + 1, onTarget + 3));
    }

    @Test
    public void aLiveMatchTakesTheNewScoreAtTheNextPoll() throws Exception {
        // The clock is installed before openMatch(), so the poll created when the match centre
        // opens runs on it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        putData("www.club.example/feeds/8.14/live/video",
                "{\"LiveVideo\":{\"videoId\":\"lv-2471001\",\"embedCode\":\"0_lv2471001\",\"eventType\":\"Live Match Coverage\"}}");
        // First half and 0 - 0, with no goals or commentary, so the header starts without a scorer
        // line.
        putData("www.club.example/feeds/8.14/matchlive/2471001", "{\"ml\":{\"-s\":\"1H\",\"-hs\":\"0\",\"-as\":\"0\"}}");
        Activity centre = openMatch("2471001");
        assertEquals("0 - 0", score(centre));
        assertFalse(shows(centre.getWindow().getDecorView(), "Winger scores from close range."));

        // The header is redrawn when the goals change: B. Winger scores in the 12th minute.
        putData("www.club.example/feeds/8.14/matchlive/2471001", "{\"ml\":{\"-s\":\"1H\",\"-hs\":\"1\",\"-as\":\"0\","
                + "\"lt\":{\"ars\":{\"otp\":{\"p\":[{\"-n\":\"B. Winger\",\"-paid\":\"9009\",\"cas\":{\"ca\":[]},"
                + "\"gs\":{\"g\":[{\"-m\":\"12\",\"-k\":\"g\"}]}}]}}},\"lc\":{\"t\":[{\"-m\":\"12\",\"-am\":\"\","
                + "\"-hm\":false,\"-id\":\"e1\",\"-k\":\"4\",\"#text\":\"Winger scores from close range.\",\"is_arsenal\":true,"
                + "\"-n\":\"B. Winger\",\"own_goal\":false}]}}}");
        // Half a polling interval: the score is still 0 - 0, which shows that no poll has run yet.
        // The next 30 s complete the 60 s interval.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        settle(Duration.ofSeconds(2));
        assertEquals("0 - 0", score(centre));
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        settle(Duration.ofSeconds(3));
        assertEquals("1 - 0", score(centre));
        View screen = centre.getWindow().getDecorView();
        // The scorer line in the header shows the name followed by the minute.
        assertTrue(texts(screen).toString(), shows(screen, "B. Winger 12'"));
        // The header marks the match live and offers its video; the commentary and line-ups took the new feed too.
        assertTrue(shows(screen, centre.getString(R.string.match_live)) && shows(screen, centre.getString(R.string.match_center_watch_live)));
        tapText(screen, centre.getString(R.string.match_center_tab_play_by_play));
        settle(Duration.ofSeconds(1));
        assertTrue(texts(screen).toString(), shows(screen, "Winger scores from close range."));
    }

    @Test
    public void anInjuredPlayerOfTheHomeScreenOpensTheProfileWithBioAndStats() {
        // Reached from the home injuries module, whose first player is William Centreback.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(Duration.ofSeconds(6));
        tapText(main.getWindow().getDecorView(), "Centreback");
        // Tapping the injured player asks Android to start the profile, and the profile activity
        // is built from that intent.
        Intent next = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull(next);
        Activity shown = Robolectric.buildActivity(PlayerProfileActivity.class, next).setup().get();
        settle(Duration.ofSeconds(3));
        List<String> texts = texts(shown.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("William Centreback")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("joined the club in 2019")));
        View screen = shown.getWindow().getDecorView();
        // The player-stats tab lists the player's competitions.
        tapText(screen, shown.getString(R.string.player_stats));
        settle(Duration.ofSeconds(1));
        assertTrue(texts(screen).toString(), shows(screen, "Premier League") && shows(screen, "Champions League"));
    }
}
