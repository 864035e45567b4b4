/*
 * Changes the passcode through the native flow that the web UI's changePasscode link starts, then
 * checks that the new passcode logs in. Each screen is reached with WalletRobot's next and open,
 * in order: verification with the old passcode 27194, choosing 50813, then re-entering it. The
 * re-entry screen finishing with RESULT_OK marks the change as done.
 */
package com.cyterex.pingitclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cyterex.pingitclub.framework.screens.passcode.passcodeverification.PasscodeVerificationActivity;
import com.cyterex.pingitclub.framework.screens.webscreenslauncher.WebFeatureLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: change the passcode from the wallet's web UI; the new one logs in afterwards. */
@RunWith(RobolectricTestRunner.class)
public class WalletChangePasscodeTest {

    @Test
    public void changesPasscode() {
        WalletRobot wallet = new WalletRobot();
        Activity home = wallet.register("27194");
        WebView web = home.findViewById(R.id.hybrid_webview);
        assertTrue(WalletRobot.follow(web, "bmhni://launchNativeFlow?host=changePasscode&bridge_request_id=4"));

        Activity verify = wallet.open(wallet.next());
        assertEquals(PasscodeVerificationActivity.class, verify.getClass());
        wallet.type(verify, "27194");
        Activity chooseNew = wallet.open(wallet.next());
        wallet.type(chooseNew, "50813");
        Intent reEnterIntent = wallet.next();
        Activity reEnter = wallet.open(reEnterIntent);
        wallet.type(reEnter, "50813");
        // The re-entry screen finishes only after its work has run on the main looper, so the test
        // idles until isFinishing instead of checking at once.
        wallet.waitUntil(reEnter::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reEnter).getResultCode());
        // Home is closed so that the relaunch below opens on the log-in screen, where the new
        // passcode must open the web home.
        home.finish();

        Activity login = wallet.launch();
        wallet.type(login, "50813");
        assertEquals(WebFeatureLauncherActivity.class, wallet.open(wallet.next()).getClass());
    }
}
