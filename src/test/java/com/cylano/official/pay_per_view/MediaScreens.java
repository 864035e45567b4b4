package com.cylano.official.pay_per_view;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylano.official.user_profile.UserScreens;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the pay-per-view and audio tests do with a screen: let it load, read and tap its texts, log in. */
public final class MediaScreens {
    private MediaScreens() {
    }

    /** Runs the main looper while background work (network, database, polls) goes on. */
    public static void settle(Duration time) {
        waitFor(time, () -> false);
    }

    /** Runs the main looper until the condition holds (or the time is up); answers the condition. */
    public static boolean waitFor(Duration max, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + max.toMillis();
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The texts of the shown text views, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the nearest clickable view holding the shown text. */
    public static void tapText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no shown text \"" + text + "\" in " + texts(root));
        }
        View target = found;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing clickable holds \"" + text + "\"");
        }
        target.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Fills the sign-in screen-set the app opened (GigyaHelper.login) over the caller, and submits it. */
    public static void logIn(ActivityController<?> caller, String email, String password) {
        Activity screen = UserScreens.signInScreen(caller);
        if (screen == null) {
            throw new AssertionError("no log-in screen");
        }
        UserScreens.signIn(screen, email, password);
        if (!screen.isFinishing()) {
            throw new AssertionError("log-in refused: " + texts(screen.getWindow().getDecorView()));
        }
    }

    /** Changes the stand-in server's data: PUT merges the JSON into the path's answer until the server's reset. */
    public static void put(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.url() + "/" + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) {
            throw new AssertionError("PUT " + path + ": " + c.getResponseCode());
        }
        c.disconnect();
    }
}
