package com.cylano.official.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import androidx.media3.session.MediaSessionService;

import com.cylano.official.R;
import com.cylano.official.audio.AudioPlayerService;
import com.cylano.official.global.LaunchActivity;
import com.cylano.official.main.MainActivity;
import com.cylano.official.user_profile.UserScreens;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the video tests do with the app: start it and open the video tab, let screens load, read and tap. */
final class VideoScreens {
    /** The stand-in sign-in service's known account (stubs: accounts.eu1.gigya.com/accounts.json). */
    static final String EMAIL = "fan@example.com";
    static final String PASSWORD = "Gunners1886!";

    private static ServiceController<AudioPlayerService> audioService;
    private static ActivityController<MainActivity> shell;

    private VideoScreens() {
    }

    /** Starts the launcher, follows it to the main shell and taps the bottom bar's video tab. */
    static MainActivity startOnVideoTab() {
        Application app = ApplicationProvider.getApplicationContext();
        bindAudioService(app);
        Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(app).getNextStartedActivity();
        shell = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = shell.get();
        settle(Duration.ofSeconds(2));
        main.findViewById(R.id.video_fragment).performClick();
        settleUntil(main, "Training: sharp session before the weekend", Duration.ofSeconds(15));
        return main;
    }

    /**
     * Lets the app's media controllers bind to its audio service as Android would (Robolectric binds a service
     * only to what the test registers; the video player pauses live audio through such a controller).
     */
    private static void bindAudioService(Application app) {
        Intent bind = new Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, AudioPlayerService.class.getName());
        audioService = Robolectric.buildService(AudioPlayerService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioPlayerService.class), audioService.get().onBind(bind));
    }

    /** Stops the audio service bound for the test (its media session is registered process-wide). */
    static void stopAudioService() {
        if (audioService != null) {
            audioService.destroy();
            audioService = null;
        }
    }

    /** Starts the activity the app asked for last (e.g. the video player opened by a tap). */
    static Activity startNext(Class<? extends Activity> expected) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the main looper while background work (network, database) completes. */
    static void settle(Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets the screen load until it shows {@code text} (or the time is up). */
    static void settleUntil(Activity activity, String text, Duration max) {
        long end = System.currentTimeMillis() + max.toMillis();
        while (System.currentTimeMillis() < end && find(root(activity), text) == null) {
            settle(Duration.ofMillis(200));
        }
        settle(Duration.ofMillis(500));
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the shown text views, in drawing order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the nearest clickable view holding a shown text that contains {@code text}. */
    static void tapText(View root, String text) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view of the given type and id inside {@code within} that holds {@code text}, searched depth first. */
    @SuppressWarnings("unchecked")
    static <T extends View> T findWithText(View within, int id, String text) {
        if (!within.isShown()) {
            return null;
        }
        if (within.getId() == id && find(within, text) != null) {
            return (T) within;
        }
        if (within instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) within;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findWithText(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The log-in screen the app asked the sign-in service for, started over the shell; null if none. */
    static Activity loginScreen() {
        return UserScreens.signInScreen(shell);
    }

    /** Fills the log-in screen with the known account and sends it. */
    static void logIn(Activity screen) {
        if (screen == null) {
            throw new AssertionError("no log-in screen shown");
        }
        UserScreens.signIn(screen, EMAIL, PASSWORD);
        settle(Duration.ofSeconds(1));
    }

}
