/*
 * Checks that HomeViewModel.getModulesForState returns the right home modules in the right order
 * for each kind of match state. The view model comes from the ViewModelProvider of a MainActivity
 * built under Robolectric. The back end is started once for the class. modules() reduces each
 * returned module to a short name, so one assertEquals per state checks both which modules appear
 * and their order.
 */
package com.cylano.official.home;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import com.cylano.official.data.model.ArsenalTeam;
import com.cylano.official.data.model.Match;
import com.cylano.official.data.model.UpcomingMatches;
import com.cylano.official.home.model.HomeState;
import com.cylano.official.home.model.NoCurrentMatch;
import com.cylano.official.home.model.StateGeneric;
import com.cylano.official.home.model.StateLiveMatch;
import com.cylano.official.home.model.StatePostMatch;
import com.cylano.official.home.model.StatePreMatch;
import com.cylano.official.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** Which modules the home feed shows, in which order, for each match state (HomeViewModel.getModulesForState). */
@RunWith(RobolectricTestRunner.class)
public class HomeModuleRulesTest {

    /**
     * Runs once, before any test builds the activity.
     */
    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    /**
     * Maps each module to its class's simple name with every "Module" removed. Latest-news modules
     * add "@" and their position, and fixture-news modules add ":" and their match id. For
     * example, a LatestNewsModule at position 6 becomes "LatestNews@6".
     */
    private static List<String> modules(HomeViewModel model, HomeState state) {
        List<String> names = new ArrayList<>();
        for (HomeModule module : model.getModulesForState(state)) {
            // replace removes every occurrence of "Module" in the name, not only a trailing one.
            String name = module.getClass().getSimpleName().replace("Module", "");
            if (module instanceof LatestNewsModule) {
                name += "@" + ((LatestNewsModule) module).getPosition();
            } else if (module instanceof FixtureNewsModule) {
                name += ":" + ((FixtureNewsModule) module).getMatchId();
            }
            names.add(name);
        }
        return names;
    }

    @Test
    public void eachMatchStateHasItsModules() {
        // setup() takes the activity through create, start and resume, so the provider is backed
        // by a running activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        // Both matches are blank. In the second case below, what changes the list is passing null
        // for the last match and the upcoming list.
        Match current = new Match();
        Match last = new Match();
        // One entry for the men's team with no matches in it. In the first and third cases, a list
        // being present is enough to bring in the UpcomingMatches module.
        List<UpcomingMatches> upcoming = Collections.singletonList(new UpcomingMatches(ArsenalTeam.MEN, Collections.emptyList()));

        // Before the match: the countdown leads, then the match's own news.
        assertEquals(List.of("Countdown", "FixtureNews:", "UpcomingMatches", "Injuries", "LastResult", "LatestVideo",
                        "LeagueTable", "Retail", "LatestNews@6"),
                modules(model, new StatePreMatch(current, last, null, upcoming, true)));
        // No countdown without a next match, no last result without one, no upcoming module without the list.
        assertEquals(List.of("FixtureNews:", "Injuries", "LatestVideo", "LeagueTable", "Retail", "LatestNews@6"),
                modules(model, new StatePreMatch(current, null, null, null, false)));
        // After the match the result comes before the upcoming matches.
        assertEquals(List.of("FixtureNews:", "LastResult", "LatestVideo", "LeagueTable", "Retail", "UpcomingMatches",
                        "LatestNews@5"),
                modules(model, new StatePostMatch(current, last, null, upcoming, false)));
        // During the match (the live module itself is put on top by the fragment): news first.
        assertEquals(List.of("LatestNews@0", "UpcomingMatches", "LatestVideo", "LeagueTable", "Retail", "LastResult",
                        "Injuries"),
                modules(model, new StateLiveMatch(current, "", "Live Match Coverage", "v", "e", "", last, null, upcoming, false)));
        // With no current match there is no fixture news and no last result. News moves up to
        // position 0, right after the countdown.
        assertEquals(List.of("Countdown", "LatestNews@0", "UpcomingMatches", "LatestVideo", "LeagueTable", "Retail",
                        "Injuries"),
                modules(model, new NoCurrentMatch(null, null, upcoming, true)));
        // The generic state gives the shortest list, with no league table and no countdown.
        assertEquals(List.of("LatestNews@0", "LatestVideo", "UpcomingMatches", "Retail", "Injuries"),
                modules(model, StateGeneric.INSTANCE));
    }
}
