/*
 * Parses a stored live feed of a finished match with Gson, runs it through ModuleFactory, and
 * checks the commentary items it produces. Only the app's resources come from Robolectric; no
 * activity or server is involved. Each test rebuilds the list and picks items by index, so the
 * kind order checked in the first test fixes the positions the other tests rely on.
 */
package com.cylano.official.match_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.data.model.Match;
import com.cylano.official.data.model.MatchLiveResponse;
import com.cylano.official.match_center.pages.commentary.modules.CardModule;
import com.cylano.official.match_center.pages.commentary.modules.CommentModule;
import com.cylano.official.match_center.pages.commentary.modules.FullTimeModule;
import com.cylano.official.match_center.pages.commentary.modules.GoalModule;
import com.cylano.official.match_center.pages.commentary.modules.HalfTimeModule;
import com.cylano.official.match_center.pages.commentary.modules.KickOffModule;
import com.cylano.official.match_center.pages.commentary.modules.MatchEvent;
import com.cylano.official.match_center.pages.commentary.modules.ModuleFactory;
import com.cylano.official.match_center.pages.commentary.modules.SubstitutionModule;
import com.cylano.official.match_center.pages.commentary.modules.VideoModule;
import com.cylano.official.match_center.pages.commentary.modules.VideoModuleKt;
import com.cylano.official.video.Video;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** How the match centre turns a live text feed into commentary items (kinds, cards, goals, embeds). */
@RunWith(RobolectricTestRunner.class)
public class CommentaryModulesTest {

    /**
     * Reads the feed from the test classpath as UTF-8 and parses it into a MatchLiveResponse.
     */
    private static List<MatchEvent> modulesOfTheFinishedMatch() {
        MatchLiveResponse response = new Gson().fromJson(new InputStreamReader(
                CommentaryModulesTest.class.getResourceAsStream("/backend/www.club.example/feeds/8.14/matchlive/2470990.json"),
                StandardCharsets.UTF_8), MatchLiveResponse.class);
        Context context = ApplicationProvider.getApplicationContext();
        // The factory gets the app's resources, the parsed live data and a blank Match, and
        // returns one item per feed entry.
        return new ModuleFactory(context.getResources()).getModulesFromMatchData(response.getMatchLive(), new Match());
    }

    @Test
    public void eachFeedEntryBecomesTheItemOfItsKindInFeedOrder() {
        List<Class<?>> kinds = modulesOfTheFinishedMatch().stream().map(Object::getClass).collect(Collectors.toList());
        // Items keep the feed's order, which in this feed runs from full time back to kick-off.
        // There are 11 entries, and goals sit at indexes 1, 5 and 9.
        assertEquals(Arrays.asList(FullTimeModule.class, GoalModule.class, CardModule.class, SubstitutionModule.class,
                VideoModule.class, GoalModule.class, CommentModule.class, HalfTimeModule.class, CardModule.class,
                GoalModule.class, KickOffModule.class), kinds);
    }

    @Test
    public void cardsTakeTheIconOfTheirCardAndGoalsTheirSide() {
        List<MatchEvent> modules = modulesOfTheFinishedMatch();
        // The card at index 2 is a second yellow and takes the red-and-yellow icon. The one at
        // index 8 is a plain yellow.
        CardModule secondYellow = (CardModule) modules.get(2);
        CardModule yellow = (CardModule) modules.get(8);
        assertEquals(R.drawable.ic_card_red_yellow, secondYellow.getCardIconId());
        assertEquals(R.drawable.ic_card_yellow, yellow.getCardIconId());
        // The goal at index 1 is the opponent's, so the side flag is false; the goal at index 5 is
        // the home club's, so it is true.
        assertFalse(((GoalModule) modules.get(1)).isArsenal());
        assertTrue(((GoalModule) modules.get(5)).isArsenal());
        assertEquals("B. Winger", ((GoalModule) modules.get(5)).getPlayer());
        // The feed's hidden-minute flag is kept for the view.
        assertTrue(((CommentModule) modules.get(6)).getHideMinutes());
    }

    @Test
    public void aVideoItemPlaysTheEmbeddedVideo() {
        VideoModule item = (VideoModule) modulesOfTheFinishedMatch().get(4);
        // toVideo builds a playable Video from the item's id, embed code and title.
        Video video = VideoModuleKt.toVideo(item);
        assertEquals("mv-2470990-2", video.getId());
        assertEquals("0_mv2470990b", video.getEmbedCode());
        assertEquals("Winger doubles the lead", video.getTitle());
    }
}
