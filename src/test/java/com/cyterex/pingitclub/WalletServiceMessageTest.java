/*
 * Sets a service message in the configuration that StandInServer serves, then starts the wallet.
 * The splash must show the message in a "Service Message" dialog, and confirming the dialog must
 * finish the splash without starting another screen. The PUT is made before the initialiser runs
 * so the message is in place when the configuration is fetched. The @After reset keeps the message
 * from reaching later tests that use the same server.
 */
package com.cyterex.pingitclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.cyterex.pingitclub.framework.application.initialise.PingitClubInitialiser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/** A service message in the gateway's configuration is shown instead of the wallet, which then closes. */
@RunWith(RobolectricTestRunner.class)
public class WalletServiceMessageTest {

    @After
    public void clearServiceMessage() {
        // reset restores the server's data, removing the svc_msg set below even when the test
        // fails part-way through.
        StandInServer.reset();
    }

    @Test
    public void showsServiceMessageAndCloses() throws Exception {
        WalletRobot wallet = new WalletRobot();
        HttpURLConnection put = (HttpURLConnection) new URL(
                StandInServer.url() + "/club.payments.example/api/v3/configuration").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = put.getOutputStream()) {
            out.write("{\"svc_msg\":\"The wallet is closed for maintenance until 6am.\"}".getBytes(StandardCharsets.UTF_8));
        }
        // A 200 confirms that the server took the message before the wallet is started.
        assertEquals(200, put.getResponseCode());

        Activity appScreen = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
        new PingitClubInitialiser(appScreen).setClubId(WalletRobot.CLUB_ID).setFanId(WalletRobot.FAN_ID)
                .setUserFirstName("Ada").setUserLastName("Lovelace").launchPingitClub();
        // Unlike launch, only the splash is opened; the dialog shown on it takes the place of the
        // next screen.
        Activity splash = wallet.open(wallet.next());
        wallet.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Service Message", shadowOf(dialog).getTitle().toString());
        assertEquals("The wallet is closed for maintenance until 6am.", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs the main-looper work queued by the button, so any finish or screen start has
        // happened before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, splash.isFinishing());
        assertNull(shadowOf(wallet.app).getNextStartedActivity());
    }
}
