/*
 * Robolectric and Compose tests of the shop tab, opened with an ACTION_VIEW intent for the app's
 * shop link. The empty Compose rule launches nothing; the tests start MainActivity themselves, and
 * the rule is used to find text nodes and wait for idle. The signed-out test checks the sign-in
 * prompt and that no WebView exists yet. The two signed-in tests either sign in before opening the
 * shop or sign in from the shop's own button, then wait for the store URL that ShadowWebView
 * reports and match it against the token pattern. The server starts once per class and is reset
 * after each test.
 */
package com.cylano.official.shop;

import static androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt.createEmptyComposeRule;
import static com.cylano.official.user_profile.UserScreens.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.cylano.official.R;
import com.cylano.official.main.MainActivity;
import com.cylano.official.menu.MenuScreens;
import com.cylano.official.user_profile.UserProfileActivity;
import com.cylano.official.user_profile.UserScreens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The shop tab, signed out (the prompt and the store) and signed in (the store with the member's token). */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /** The app's own link to the shop tab (the tab itself gives way to pay-per-view during a live game). */
    private static Intent shopLink() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("arsenal://shop"));
    }

    @Rule
    public ComposeTestRule compose = createEmptyComposeRule();

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    @After
    public void forgetChanges() {
        // Runs after each test, so a sign-in made in one test does not carry server changes into
        // the next.
        StandInServer.reset();
    }

    @Test
    public void signedOutShopPromptsToSignInAndOffersTheStore() {
        MainActivity main = startMain(shopLink());
        text(main.getString(R.string.login_shop)).assertExists(null);
        text(main.getString(R.string.continue_as_guest)).assertExists(null);
        // Signed out, no WebView is in the window's view tree yet.
        assertTrue(webViews(main).isEmpty());
    }

    @Test
    public void signedInShopOpensTheStoreWithTheMembersToken() {
        MainActivity main = startMain();
        signIn(tapAvatar(main), EMAIL, PASSWORD);
        // The profile opened by the sign-in is finished before the shop is started from a fresh
        // MainActivity.
        openProfile(nextStarted(UserProfileActivity.class)).finish();
        // The shop from the app's link, signed in now.
        MainActivity shop = startMain(shopLink());
        // Waits up to 8000 ms; each round lets Compose go idle, then checks for a WebView that has
        // loaded some URL.
        waitFor(() -> {
            compose.waitForIdle();
            return !webViews(shop).isEmpty() && shadowOf(webViews(shop).get(0)).getLastLoadedUrl() != null;
        }, 8000);
        String url = shadowOf(webViews(shop).get(0)).getLastLoadedUrl();
        // The member's token (header.claims.signature) rides along in the store link.
        assertTrue(url, url.matches("https://shop\\.example\\?jwt=[^&.]+\\.[^&.]+\\.[^&]*&utm_source=clubapp.*"));
        text(shop.getString(R.string.shop_title)).assertExists(null);
    }

    @Test
    public void signingInFromTheShopOpensTheStoreWithTheMembersToken() {
        MainActivity main = MenuScreens.start(MainActivity.class, shopLink());
        ActionsKt.performClick(text(main.getString(R.string.login_shop)));
        signIn(signInScreen(MenuScreens.controllerOf(main)), EMAIL, PASSWORD);
        waitFor(() -> {
            compose.waitForIdle();
            // String.valueOf turns a null URL into the text null, so contains cannot throw before
            // the first load; the wait ends only on a URL that holds jwt=.
            return !webViews(main).isEmpty() && String.valueOf(shadowOf(webViews(main).get(0)).getLastLoadedUrl()).contains("jwt=");
        }, 8000);
        String url = shadowOf(webViews(main).get(0)).getLastLoadedUrl();
        assertTrue(url, url.matches("https://shop\\.example\\?jwt=[^&.]+\\.[^&.]+\\.[^&]*&utm_source=clubapp.*"));
    }

    private SemanticsNodeInteraction text(String text) {
        // The three false flags ask for an exact, case-sensitive match on the merged semantics
        // tree.
        return FindersKt.onNodeWithText(compose, text, false, false, false);
    }

    private static List<WebView> webViews(MainActivity main) {
        List<View> all = new ArrayList<>();
        // The helper fills all from the decor view; only WebView instances, subclasses included,
        // are kept.
        UserScreens.collect(main.getWindow().getDecorView(), all);
        List<WebView> out = new ArrayList<>();
        for (View v : all) {
            if (v instanceof WebView) {
                out.add((WebView) v);
            }
        }
        return out;
    }
}
