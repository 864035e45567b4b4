/*
 * Drives card set-up end to end. WalletRobot registers passcode 27194 and lands on the wallet
 * home. The test fetches the card page from StandInServer and hands it, Base64-encoded, to the
 * home web view's client as a bridge link. The verification screen that link starts must load the
 * page, and a navigation to the accept address must finish it. Its result is then given back to
 * home, after which home's last script must answer bridge request 2.
 */
package com.cyterex.pingitclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;

import com.cyterex.pingitclub.framework.screens.verificationwebview.VerificationWebViewActivity;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Job: set up a card. The web UI hands the bank's card page to the native verification screen; when the page
 * reaches the gateway's accept address the screen closes and the web UI is told.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletCardSetUpTest {

    @Test
    public void cardVerificationReturnsToTheWallet() throws Exception {
        WalletRobot wallet = new WalletRobot();
        Activity home = wallet.register("27194");
        byte[] page;
        try (InputStream in = new URL(StandInServer.url() + "/club.payments.example/cards/setup.html").openStream()) {
            page = in.readAllBytes();
        }
        // NO_WRAP keeps the Base64 on one line, and URL-encoding then escapes its '+', '/' and '='
        // so the query value survives Uri parsing unchanged.
        String content = URLEncoder.encode(Base64.encodeToString(page, Base64.NO_WRAP), "UTF-8");
        WebView web = home.findViewById(R.id.hybrid_webview);
        // follow returns what the web view client's shouldOverrideUrlLoading returns; true means
        // the client handled the link itself instead of letting the page load it.
        assertTrue(WalletRobot.follow(web, "bmhni://launchVerificationWebview?bridge_request_id=2&content=" + content));

        Intent request = wallet.next();
        Activity verification = wallet.open(request);
        assertEquals(VerificationWebViewActivity.class, verification.getClass());
        WebView bank = verification.findViewById(R.id.hybrid_webview);
        assertTrue(shadowOf(bank).getLastLoadDataWithBaseURL().data.contains("Add your debit card"));

        String accepted = StandInServer.url() + "/club.payments.example/cards/setup/accepted?card=4821";
        assertTrue(WalletRobot.follow(bank, accepted));
        assertTrue(verification.isFinishing());
        // Both activities were built separately by open, so the verification result is delivered
        // to home by hand, matched to the request intent that started verification.
        shadowOf(home).receiveResult(request, shadowOf(verification).getResultCode(), shadowOf(verification).getResultIntent());
        // the web UI's request 2 is answered with the address the bank page reached
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("window['responseData']('2','"));
        // The Base64 answer is what lies between the asserted prefix and the script's final two
        // characters, the closing quote and parenthesis.
        String answer = script.substring("window['responseData']('2','".length(), script.length() - 2);
        // URL_SAFE decoding is needed because the answer uses the URL-safe alphabet, with '-' and
        // '_' where plain Base64 has '+' and '/'.
        assertEquals(accepted, new String(Base64.decode(answer, Base64.URL_SAFE), StandardCharsets.UTF_8));
    }
}
