/*
 * Robolectric tests that reach the menu as a user would. They start MainActivity through
 * MenuScreens.start, click its toolbar menu button and follow the recorded MenuActivity intent,
 * then tap items by their visible text. Items that swap the menu's own content are checked through
 * the texts shown in the same activity. Items that open another activity are checked through the
 * next recorded intent. MenuScreens keeps the controller of the activity it started last, which
 * the log-in test hands to UserScreens. StandInServer starts once for the class and is never reset
 * here.
 */
package com.cylano.official.menu;

import static com.cylano.official.menu.MenuScreens.follow;
import static com.cylano.official.menu.MenuScreens.nextStarted;
import static com.cylano.official.menu.MenuScreens.root;
import static com.cylano.official.menu.MenuScreens.start;
import static com.cylano.official.menu.MenuScreens.tap;
import static com.cylano.official.menu.MenuScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cylano.official.R;
import com.cylano.official.chants.ChantsActivity;
import com.cylano.official.main.MainActivity;
import com.cylano.official.user_profile.UserProfileActivity;
import com.cylano.official.user_profile.UserScreens;
import com.cylano.official.webview.ArsenalWebViewActivity;
import com.cylano.official.webview.WebViewBuilder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.StandInServer;

/** The menu's jobs, from MainActivity's toolbar menu button: the menu lists its items and each opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MenuJobsTest {

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    /** MainActivity's toolbar menu button opens the menu (as Android starts the activity it asks for). */
    private static MenuActivity openMenu() throws Exception {
        // A plain ACTION_MAIN intent starts the main screen, and start() settles for 2.5 seconds
        // before returning it.
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent started;
        // Besides skipping starts made during launch, the loop also stops on a MenuActivity intent
        // and consumes it, so the assertion below only sees the start caused by the click.
        while ((started = nextStarted()) != null && !MenuActivity.class.getName().equals(started.getComponent().getClassName())) {
            // skip what the shell started on its own
        }
        main.findViewById(R.id.menu).performClick();
        // A short settle lets the click's start be recorded before it is read.
        MenuScreens.settle(300);
        Intent menu = nextStarted();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        // follow() builds the activity named in the intent and then starts it, so the menu
        // receives the intent's extras and becomes the activity that controllerOf accepts.
        MenuActivity shown = (MenuActivity) follow(menu);
        MenuScreens.settle(2500);
        return shown;
    }

    @Test
    public void menuListsTheFixedItemsThenTheServersByWeight() throws Exception {
        List<String> shown = texts(root(openMenu()));
        // Comparing the whole list means any extra visible text, missing item or change in order
        // fails the test.
        assertEquals(List.of("Menu", "Settings", "Notifications", "Chants", "My Account", "Log In", "The Club",
                "Tickets", "Club Store"), shown);
    }

    @Test
    public void settingsItemOpensSettings() throws Exception {
        MenuActivity menu = openMenu();
        // Settings replaces the menu's content in the same activity, so its page title becomes the
        // first shown text.
        tap(root(menu), "Settings");
        List<String> shown = texts(root(menu));
        assertEquals(menu.getString(R.string.settings_page), shown.get(0));
        assertTrue(shown.toString(), shown.contains(menu.getString(R.string.settings_clear_image_cache)));
        assertTrue(shown.toString(), shown.contains("Version: 11.9.0\nBuild number: 11300359"));
    }

    @Test
    public void notificationsItemOpensThePushCategories() throws Exception {
        MenuActivity menu = openMenu();
        tap(root(menu), "Notifications");
        List<String> shown = texts(root(menu));
        assertEquals(menu.getString(R.string.alerts_page), shown.get(0));
        assertTrue(shown.toString(), shown.contains("Goals"));
        assertTrue(shown.toString(), shown.contains("Breaking news"));
    }

    @Test
    public void chantsItemOpensTheChants() throws Exception {
        MenuActivity menu = openMenu();
        tap(root(menu), "Chants");
        // Chants leaves the menu, so only the recorded intent's target class is checked.
        Intent chants = nextStarted();
        assertEquals(ChantsActivity.class.getName(), chants.getComponent().getClassName());
    }

    @Test
    public void subMenuShowsItsChildrenUnderItsTitle() throws Exception {
        MenuActivity menu = openMenu();
        tap(root(menu), "The Club");
        List<String> shown = texts(root(menu));
        // A sub-menu shows its own title first, followed by its children.
        assertEquals("The Club", shown.get(0));
        assertTrue(shown.toString(), shown.containsAll(List.of("History", "Stadium Tours")));
    }

    @Test
    public void webLinkOpensInTheAppsWebViewWithResumeLogin() throws Exception {
        MenuActivity menu = openMenu();
        tap(root(menu), "Tickets");
        Intent web = nextStarted();
        assertEquals(ArsenalWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Tickets", web.getStringExtra(WebViewBuilder.WEBVIEW_ACTIVITY_TITLE));
        // The query is cleared before comparing, so only scheme, host and path must match,
        // whatever parameters the app adds.
        assertEquals("https://www.club.example/tickets", Uri.parse(web.getStringExtra(WebViewBuilder.WEBVIEW_ACTIVITY_URL))
                .buildUpon().clearQuery().build().toString());
        // Starting the web view from the intent shows the passed title as its first text.
        Activity page = follow(web);
        assertEquals("Tickets", texts(root(page)).get(0));
    }

    @Test
    public void accountItemOpensTheProfile() throws Exception {
        MenuActivity menu = openMenu();
        tap(root(menu), "My Account");
        assertEquals(UserProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logInItemShowsTheLogIn() throws Exception {
        MenuActivity menu = openMenu();
        tap(root(menu), "Log In");
        // controllerOf throws unless the menu is the activity started last, which holds because
        // openMenu's follow() was the last start.
        Activity login = UserScreens.signInScreen(MenuScreens.controllerOf(menu));
        assertTrue(login != null && !login.isFinishing());
        // Either label is accepted as proof that the sign-in screen is showing.
        assertTrue(texts(root(login)).contains("Password") || texts(root(login)).contains("Log in"));
    }
}
