package com.cyterex.pingitclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.cyterex.android.fergusoncontainer.api.FergusonContainer;
import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequestManager;
import com.cyterex.pingitclub.framework.application.ApplicationController;
import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.application.initialise.PingitClubInitialiser;
import com.cyterex.pingitclub.framework.http.handler.HttpHandler;
import com.cyterex.pingitclub.framework.screens.home.SDKLauncherActivity;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.passcode.data.ConfigRepository;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * Drives the wallet as a user does, against the stand-in gateway: starts it as the app does
 * (PingitClubInitialiser with the member's details), taps the keyboard, and follows the screens it opens.
 */
final class WalletRobot {

    static final String CLUB_ID = "YOUR_PINGIT_CLUB_ID";
    static final String FAN_ID = "1000123";

    final Application app = ApplicationProvider.getApplicationContext();

    WalletRobot() {
        StandInServer.start();
        StandInServer.reset();
        // the SDK keeps its state in static singletons; a test starts as a fresh process would
        ApplicationController.resetApplicationController();
        HTTPRequestManager.getInstance().terminate();
        for (Class<?> type : new Class<?>[] {Session.class, AuthRepository.class, ConfigRepository.class,
                HttpHandler.class, FergusonContainer.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    try {
                        field.setAccessible(true);
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        // the user allows what the wallet asks for at its start
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the wallet for the member from an app screen, as the loyalty screen does; returns its first screen. */
    Activity launch() {
        Activity appScreen = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
        new PingitClubInitialiser(appScreen).setClubId(CLUB_ID).setFanId(FAN_ID)
                .setUserFirstName("Ada").setUserLastName("Lovelace").launchPingitClub();
        Activity splash = open(next());
        assertEquals(SDKLauncherActivity.class, splash.getClass());
        return open(next());
    }

    /** The next activity the wallet started, waiting for its gateway calls and timers. */
    Intent next() {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            sleep();
        }
        fail("no screen was opened");
        return null;
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) {
        assertNotNull(intent.getComponent());
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the digits on the screen's numeric keyboard. */
    void type(Activity screen, String digits) {
        int[] keys = {R.id.zero_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn, R.id.four_btn, R.id.five_btn,
                R.id.six_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn};
        for (char c : digits.toCharArray()) {
            screen.findViewById(keys[c - '0']).performClick();
        }
    }

    /** Lets the gateway answer and the screen handle it, until the condition holds. */
    void waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sleep();
        }
    }

    /** Sets up the card and registers the passcode, ending on the wallet home. */
    Activity register(String passcode) {
        Activity setUpCard = launch();
        setUpCard.findViewById(R.id.set_up_card_btn).performClick();
        Activity choose = open(next());
        type(choose, passcode);
        Activity confirm = open(next());
        type(confirm, passcode);
        return open(next());
    }

    /** The web page's navigation to a link, as the wallet's web view sees it. */
    static boolean follow(android.webkit.WebView webView, String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
