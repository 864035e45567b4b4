/*
 * Robolectric tests that start MainActivity against StandInServer and check what a pay-per-view
 * feed answer of showPackages 1 does: it adds a PPV item to the bottom bar, and the PPV pager
 * opens on its second page. One more test builds the API from HiltSingletonModule's provider
 * methods and reads the country header of the geo-target call. The server starts once per class in
 * backEnd and is reset before each test in freshData, so a feed body set with put or a path
 * swapped with swap never reaches the next test. Each screen test waits for the PPV menu item to
 * appear before it clicks it.
 */
package com.cylano.official.pay_per_view;

import static com.cylano.official.pay_per_view.MediaScreens.put;
import static com.cylano.official.pay_per_view.MediaScreens.shows;
import static com.cylano.official.pay_per_view.MediaScreens.tapText;
import static com.cylano.official.pay_per_view.MediaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.cylano.official.R;
import com.cylano.official.global.HiltSingletonModule;
import com.cylano.official.main.MainActivity;
import com.cylano.official.user_profile.UserScreens;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.StandInServer;

/** The rules the pay-per-view screens rest on: PPV mode without a live game, the start tab, log-in before buying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PayPerViewRulesTest {
    @BeforeClass
    public static void backEnd() {
        // Started once for the whole class; freshData undoes each test's changes, so the server
        // need not restart between tests.
        StandInServer.start();
    }

    @Before
    public void freshData() {
        // Runs before each test, so bodies set by put and paths changed by swap in one test are
        // gone in the next.
        StandInServer.reset();
    }

    @Test
    public void countryForThePackagesComesFromTheCdnHeader() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        HiltSingletonModule module = new HiltSingletonModule();
        // The API is built by hand from the module's provider methods, so this test needs no Hilt
        // injection; execute runs the Retrofit call synchronously on the test thread.
        retrofit2.Response<Object> response = module.provideArsenalApi(module.provideCache(context),
                module.provideOkHttp(), context).getGeoTarget().execute();
        // Only the header is checked, not the body: the country for the packages is read from
        // x-country-code, which must be GB here.
        assertEquals("GB", response.headers().get("x-country-code"));
    }

    @Test
    public void packagesWithoutALiveGameAddThePpvTabButStayHomeAndItOpensOnTheUpcomingTab() throws Exception {
        // Set before the activity is built, so MainActivity's first feed load already gets
        // showPackages 1 and no live game.
        put("www.club.example/feeds/8.14/ppv/live", "{\"showPackages\": 1}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bottomNav = main.findViewById(R.id.bottomNavBar);
        // The PPV item is not read straight after setup; the test waits up to ten seconds for it
        // to exist.
        assertTrue(waitFor(Duration.ofSeconds(10), () -> bottomNav.getMenu().findItem(R.id.ppv_fragment) != null));
        // Adding the tab must not move navigation: the current destination is still home.
        assertEquals(R.id.home_fragment, main.getNavController().getCurrentDestination().getId());

        bottomNav.findViewById(R.id.ppv_fragment).performClick();
        assertTrue(waitFor(Duration.ofSeconds(10), () -> shows(main, "Single match pass")));
        ViewPager2 pager = main.findViewById(R.id.fragment_ppv_viewPager);
        // With no live game, the pager must open on page index 1, not on the first page.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void passesStillShowWhenTheCdnAnswersWithoutACountry() throws Exception {
        // The country path is swapped for one that answers with no country, and the passes must
        // still show.
        StandInServer.swap("www.club.example/geo_targeting/cdn_country_code", "www.club.example/geo_targeting/none");
        put("www.club.example/feeds/8.14/ppv/live", "{\"showPackages\": 1}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bottomNav = main.findViewById(R.id.bottomNavBar);
        assertTrue(waitFor(Duration.ofSeconds(10), () -> bottomNav.getMenu().findItem(R.id.ppv_fragment) != null));
        bottomNav.findViewById(R.id.ppv_fragment).performClick();
        assertTrue(waitFor(Duration.ofSeconds(10), () -> shows(main, "Single match pass")));
    }

    @Test
    public void aLoggedOutUserMustLogInBeforeThePassPageOpens() throws Exception {
        put("www.club.example/feeds/8.14/ppv/live", "{\"showPackages\": 1}");
        // The controller is kept, not only its activity, because UserScreens.signInScreen is given
        // the controller.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shell.get();
        BottomNavigationView bottomNav = main.findViewById(R.id.bottomNavBar);
        assertTrue(waitFor(Duration.ofSeconds(10), () -> bottomNav.getMenu().findItem(R.id.ppv_fragment) != null));
        bottomNav.findViewById(R.id.ppv_fragment).performClick();
        assertTrue(waitFor(Duration.ofSeconds(10), () -> shows(main, "Single match pass")));

        // A logged-out tap on the pass's More info must lead to a sign-in screen, not to the pass
        // page.
        tapText(main.getWindow().getDecorView(), "More info");
        Activity login = UserScreens.signInScreen(shell);
        assertNotNull(login);
        UserScreens.cancelSignIn(login);
        // The one-second settle lets the work after the cancel run before the checks below.
        MediaScreens.settle(Duration.ofSeconds(1));
        WebView web = main.findViewById(R.id.webview);
        // After the cancel, the pass page's webview must not be shown, and the PPV tab must stay
        // in the bar.
        assertFalse(web.isShown());
        assertNotNull(bottomNav.getMenu().findItem(R.id.ppv_fragment));
    }
}
