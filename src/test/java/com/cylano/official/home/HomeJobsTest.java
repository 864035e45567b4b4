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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.data.model.Match;
import com.cylano.official.data.model.Player;
import com.cylano.official.main.MainActivity;
import com.cylano.official.match_center.MatchCenterActivity;
import com.cylano.official.matches.LeagueTableFullScreenActivity;
import com.cylano.official.news.detail.NewsDetailActivity;
import com.cylano.official.player_profile.PlayerProfileActivity;
import com.cylano.official.testing.FromLauncher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The home tab (app-jobs 2.1): its modules before and during a match, and where tapping them leads. */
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
        Activity main = FromLauncher.start(Duration.ofSeconds(6));
        assertTrue(main instanceof MainActivity);
        return main;
    }

    private static Intent nextStarted() {
        Intent next = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void homeShowsTheModulesBeforeTheMatch() {
        List<String> shown = texts(startApp().getWindow().getDecorView());
        // The coming match's preview, its upcoming fixtures, injuries, the last result, the table, the shop and news.
        assertTrue(shown.toString(), shown.contains("Preview: Arsenal v Northgate Rovers"));
        assertTrue(shown.toString(), shown.contains("MEN fixtures"));
        assertTrue(shown.toString(), shown.contains("Centreback"));
        assertTrue(shown.toString(), shown.contains("Lungomare FC"));
        assertTrue(shown.toString(), shown.contains("Riverside United"));
        assertTrue(shown.toString(), shown.contains("Home shirt 26/27"));
        assertTrue(shown.toString(), shown.contains("Women's team seal Conti Cup final place"));
        // The latest videos: the playlist of the club's /video page.
        assertTrue(shown.toString(), shown.contains("Training: sharp session before the weekend"));
    }

    @Test
    public void homeShowsTheLiveMatchWhenItIsOn() throws Exception {
        // The club's editors point the current match at the one being played and start its live coverage.
        putData("www.club.example/feeds/8.14/currentmatch", "{\"CurrentMatch\":{\"-paid\":\"2470990\"}}");
        putData("www.club.example/feeds/8.14/live/video",
                "{\"LiveVideo\":{\"videoId\":\"lv-2470990\",\"embedCode\":\"0_lv2470990\",\"eventType\":\"Live Match Coverage\"}}");
        putData("www.club.example/feeds/8.14/matchlive/2470990", "{\"ml\":{\"-s\":\"1H\",\"-hs\":\"1\",\"-as\":\"0\"}}");
        List<String> shown = texts(startApp().getWindow().getDecorView());
        // The live module leads the feed: the teams and the score as it stands; no pre-match preview.
        int home = shown.indexOf("Arsenal");
        assertTrue(shown.toString(), home >= 0 && shown.subList(0, 8).contains("Riverside United"));
        assertTrue(shown.toString(), shown.subList(0, 8).contains("1") && shown.subList(0, 8).contains("0"));
        assertTrue(shown.toString(), !shown.contains("Preview: Arsenal v Northgate Rovers"));
        // No live audio stream (live/audio has no url): no button to listen.
        assertTrue(shown.toString(), !shown.contains("Listen live"));
    }

    @Test
    public void theLiveModuleOpensTheMatchCentre() throws Exception {
        putData("www.club.example/feeds/8.14/currentmatch", "{\"CurrentMatch\":{\"-paid\":\"2470990\"}}");
        putData("www.club.example/feeds/8.14/live/video",
                "{\"LiveVideo\":{\"videoId\":\"lv-2470990\",\"embedCode\":\"0_lv2470990\",\"eventType\":\"Live Match Coverage\"}}");
        Activity main = startApp();
        tapText(main.getWindow().getDecorView(), "Match centre");
        Intent next = nextStarted();
        assertEquals(MatchCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2470990", ((Match) next.getParcelableExtra("MATCH_KEY")).getId());
    }

    @Test
    public void tappingAProductOpensTheShop() {
        Activity main = startApp();
        tapText(main.getWindow().getDecorView(), "Home shirt 26/27");
        // The shop link gets the sign-in token (none when signed out) and the campaign parameters.
        settle(Duration.ofSeconds(1));
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString(), next.getDataString().contains("utm_medium=homepagewidget"));
    }

    @Test
    public void tappingAnUpcomingMatchOpensItsMatchCentre() {
        Activity main = startApp();
        // The men's second upcoming match: the cup tie at Eastfield Town.
        tapText(main.getWindow().getDecorView(), "Fri 9 Jan");
        Intent next = nextStarted();
        assertEquals(MatchCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2471010", ((Match) next.getParcelableExtra("MATCH_KEY")).getId());
    }

    @Test
    public void tappingTheTableOpensItFullScreen() {
        Activity main = startApp();
        tapText(main.getWindow().getDecorView(), "Riverside United");
        // The table to show is read again from the server before the full screen opens.
        settle(Duration.ofSeconds(1));
        Intent next = nextStarted();
        assertEquals(LeagueTableFullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("TABLE_TO_SHOW_FULLSCREEN").contains("Eastfield Town"));
    }

    @Test
    public void withNoMensTableTappingTheWomensTableOpensTheirs() throws Exception {
        // This season's tables have no men's table, so the women's page comes first.
        putData("www.club.example/feeds/8.14/leaguetable", "{\"LeagueTables\":{\"ss\":{\"sd\":[{\"-id\":\"2026/27\"}]},\"lts\":{\"lt\":["
                + "{\"-lcn\":\"Women's Super League\",\"-ls\":\"2026/27\",\"-lt\":\"women\",\"-ltp\":[{\"-rank\":\"1\",\"-name\":\"Arsenal\","
                + "\"-shortName\":\"ARS\"},{\"-rank\":\"2\",\"-name\":\"Harbour City Women\",\"-shortName\":\"HAR\"},{\"-rank\":\"3\","
                + "\"-name\":\"Coastline Women\",\"-shortName\":\"COA\"}]},"
                + "{\"-lcn\":\"Premier League 2\",\"-ls\":\"2026/27\",\"-lt\":\"academy\",\"-ltp\":[{\"-rank\":\"1\",\"-name\":\"Valley Athletic U21\","
                + "\"-shortName\":\"VAL\"},{\"-rank\":\"2\",\"-name\":\"Arsenal\",\"-shortName\":\"ARS\"},{\"-rank\":\"3\","
                + "\"-name\":\"Northgate Rovers U21\",\"-shortName\":\"NOR\"}]}]}}}");
        Activity main = startApp();
        tapText(main.getWindow().getDecorView(), "Harbour City Women");
        settle(Duration.ofSeconds(1));
        Intent next = nextStarted();
        assertEquals(LeagueTableFullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("TABLE_TO_SHOW_FULLSCREEN"), next.getStringExtra("TABLE_TO_SHOW_FULLSCREEN").contains("Harbour City Women"));
    }

    @Test
    public void tappingAnInjuredPlayerOpensHisProfile() {
        Activity main = startApp();
        tapText(main.getWindow().getDecorView(), "Centreback");
        Intent next = nextStarted();
        assertEquals(PlayerProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9004", ((Player) next.getParcelableExtra("PLAYER")).getPaid());
    }

    @Test
    public void seeAllInjuriesOpensTheSquadAndItsInjuries() {
        Activity main = startApp();
        tapText(main.getWindow().getDecorView(), "See all");
        settle(Duration.ofSeconds(2));
        // The squad screen opens on the first team: the players by position, the injured among them.
        List<String> shown = onScreen(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Goalkeepers", "Keeper", "Midfielders", "Playmaker")));
        assertTrue(shown.toString(), !shown.contains("Expected back in early January."));

        tapText(main.getWindow().getDecorView(), "Injuries");
        settle(Duration.ofSeconds(1));
        drawFrame(main.getWindow().getDecorView());
        // The injuries tab: each injured player with his injury and when he is expected back.
        shown = onScreen(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Centreback", "Hamstring", "Expected back in early January.",
                "Runner", "Knee", "Out for the rest of the month.")));
        assertTrue(shown.toString(), !shown.contains("Playmaker"));
    }

    @Test
    public void anInjuredPlayersRowShowsTheInjuryTypeAndItsDetailInTheirPlaces() {
        Activity main = startApp();
        tapText(main.getWindow().getDecorView(), "See all");
        settle(Duration.ofSeconds(2));
        tapText(main.getWindow().getDecorView(), "Injuries");
        settle(Duration.ofSeconds(1));
        drawFrame(main.getWindow().getDecorView());
        // The first injured player's row: the type under his name, the detail in the text below.
        View row = (View) main.findViewById(R.id.injuryTextInfo).getParent();
        assertEquals(List.of("Hamstring", "Expected back in early January."),
                List.of(((TextView) row.findViewById(R.id.textViewPlayerNationality)).getText().toString(),
                        ((TextView) row.findViewById(R.id.injuryTextInfo)).getText().toString()));
    }

    /** Draws the screen as the display does (Robolectric draws no frames itself): a pager's scroll moves on when drawn. */
    private static void drawFrame(View root) {
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        settle(Duration.ofMillis(300));
    }

    /** The shown texts that lie on the screen (a pager's other pages lie beside it). */
    private static List<String> onScreen(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            out.addAll(texts(view));
        }
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(onScreen(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void tappingANewsItemOpensTheArticle() {
        Activity main = startApp();
        tapText(main.getWindow().getDecorView(), "Women's team seal Conti Cup final place");
        Intent next = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
