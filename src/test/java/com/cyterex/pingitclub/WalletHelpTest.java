/*
 * Reaches help from the log-in screen of an already registered member. Registration's home screen
 * is finished before launch, so the wallet opens on log-in, whose help menu item starts
 * HelpActivity. That screen's help-centre button starts HelpCentreActivity, and its web view is
 * checked for the page it loads.
 */
package com.cyterex.pingitclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cyterex.pingitclub.framework.screens.help.HelpActivity;
import com.cyterex.pingitclub.framework.screens.helpcentre.HelpCentreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: open help from the log-in screen, and the help centre from there. */
@RunWith(RobolectricTestRunner.class)
public class WalletHelpTest {

    @Test
    public void opensHelpAndHelpCentre() {
        WalletRobot wallet = new WalletRobot();
        wallet.register("27194").finish();
        Activity login = wallet.launch();

        // clickMenuItem calls the activity's menu handling for this id directly, without a drawn
        // menu.
        shadowOf(login).clickMenuItem(R.id.help_btn);
        Activity help = wallet.open(wallet.next());
        assertEquals(HelpActivity.class, help.getClass());
        assertEquals("Reset passcode", ((TextView) help.findViewById(R.id.forgotten_pass_btn)).getText().toString());

        help.findViewById(R.id.helpcentre_btn).performClick();
        Activity centre = wallet.open(wallet.next());
        assertEquals(HelpCentreActivity.class, centre.getClass());
        // the web view opens the page once the gateway's host has answered the SDK's check
        android.webkit.WebView web = centre.findViewById(R.id.hybrid_webview);
        // The URL stays null until the host's answer reaches the main looper, so waitUntil idles
        // it in 200 ms steps for up to 60 seconds.
        wallet.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://club.payments.example/wallet/#/help-centre", shadowOf(web).getLastLoadedUrl());
    }
}
