/*
 * Makes two registration checks. The first takes a new member from the set-up-card screen through
 * choosing 27194. A mismatched confirmation, 27195, must show the error and start no screen; the
 * matching one must open the web home on its wallet page. The second starts the wallet by hand up
 * to a resumed splash and presses back before the configuration arrives. Once Session holds the
 * configuration, no screen may be started.
 */
package com.cyterex.pingitclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.application.initialise.PingitClubInitialiser;
import com.cyterex.pingitclub.framework.screens.home.SDKLauncherActivity;
import com.cyterex.pingitclub.framework.screens.setupcard.SetUpCardActivity;
import com.cyterex.pingitclub.framework.screens.webscreenslauncher.WebFeatureLauncherActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: register a passcode and confirm it; a confirmation that doesn't match is refused. */
@RunWith(RobolectricTestRunner.class)
public class WalletRegistrationTest {

    @Test
    public void registersPasscodeAfterRefusingAMismatch() {
        WalletRobot wallet = new WalletRobot();
        // WalletRobot's constructor cleared any earlier registration, so launch's second screen
        // here is SetUpCardActivity rather than log-in.
        Activity setUpCard = wallet.launch();
        assertEquals(SetUpCardActivity.class, setUpCard.getClass());
        assertEquals("Set up card", ((TextView) setUpCard.findViewById(R.id.set_up_card_btn)).getText().toString());
        setUpCard.findViewById(R.id.set_up_card_btn).performClick();

        Activity choose = wallet.open(wallet.next());
        wallet.type(choose, "27194");
        Activity confirm = wallet.open(wallet.next());

        wallet.type(confirm, "27195");
        TextView error = confirm.findViewById(R.id.passcode_error);
        // The error appears only after the mismatch is handled on the main looper, hence the wait
        // instead of a direct check.
        wallet.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The passcodes don't match. Please try again.", error.getText().toString());
        // A null next started activity shows that the mismatch kept the member on the confirm
        // screen.
        assertNull(shadowOf(wallet.app).getNextStartedActivity());

        wallet.type(confirm, "27194");
        Activity home = wallet.open(wallet.next());
        assertEquals(WebFeatureLauncherActivity.class, home.getClass());
        android.webkit.WebView web = home.findViewById(R.id.hybrid_webview);
        wallet.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://club.payments.example/wallet", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backOnTheSplashOpensNoScreenWhenTheConfigurationArrivesLater() {
        WalletRobot wallet = new WalletRobot();
        Activity appScreen = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
        // Starts the wallet as WalletRobot.launch does, but the splash is then built step by step
        // without setup. That way it can be backed out of before the configuration request is
        // answered.
        new PingitClubInitialiser(appScreen).setClubId(WalletRobot.CLUB_ID).setFanId(WalletRobot.FAN_ID)
                .setUserFirstName("Ada").setUserLastName("Lovelace").launchPingitClub();
        // resumed, with the configuration request still unanswered on the main thread
        Activity splash = Robolectric.buildActivity(SDKLauncherActivity.class, wallet.next())
                .create().start().postCreate(null).resume().get();

        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Waits until the configuration has reached Session, after the splash has already
        // finished.
        wallet.waitUntil(() -> Session.getInstance().getSessionConfig() != null);
        // Two more seconds of main-looper time let any delayed start triggered by the
        // configuration run, so the null below is not just an early check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(wallet.app).getNextStartedActivity());
    }
}
