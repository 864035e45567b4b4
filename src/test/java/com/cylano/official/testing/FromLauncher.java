/*
 * Starts the app the way the launcher does under Robolectric. It sets up LaunchActivity, then
 * steps the main looper in 100 ms slices until an activity start is recorded. The recorded
 * activity is then built with its intent and left to settle for the given time. It fails if
 * nothing starts or the class cannot be loaded.
 */
package com.cylano.official.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.global.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

/** Starts the app as the launcher does: LaunchActivity, then the activity it hands over to after its splash. */
public final class FromLauncher {
    private FromLauncher() {
    }

    public static Activity start(Duration load) {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent next = null;
        // At most 50 rounds of 100 ms each, so 5 seconds of looper time; the loop stops at the
        // first recorded start.
        for (int i = 0; i < 50 && next == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = Shadows.shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the launcher started nothing");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type;
        try {
            // The class comes from the intent's component, so the intent must be explicit.
            type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // The recorded intent is passed on, so its extras reach the started activity.
        Activity shown = Robolectric.buildActivity(type, next).setup().get();
        Screens.settle(load);
        return shown;
    }
}
