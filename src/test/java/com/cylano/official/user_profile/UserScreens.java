package com.cylano.official.user_profile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.main.MainActivity;
import com.gigya.android.sdk.ScreenSetActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Steps the user jobs share: start the shell, tap the toolbar avatar, fill in the sign-in screen. */
public final class UserScreens {
    public static final String EMAIL = "fan@example.com";
    public static final String PASSWORD = "Gunners1886!";
    /** A paid member (signed in with Google, so no password settings). */
    public static final String MEMBER_EMAIL = "sam.lee@example.com";
    public static final String MEMBER_PASSWORD = "RedAndWhite22";

    private static ActivityController<MainActivity> mainController;
    private static ActivityController<UserProfileActivity> profileController;
    private static ActivityController<?> signInCaller;
    private static ActivityController<ScreenSetActivity> signInController;

    private UserScreens() {
    }

    public static MainActivity startMain() {
        return startMain(new Intent());
    }

    /** Starts the shell with this intent (e.g. one of the app's links). */
    public static MainActivity startMain(Intent intent) {
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        profileController = null;
        settle(2000);
        return mainController.get();
    }

    /** Leaves the profile (it is destroyed) and comes back to the shell, as the back stack does. */
    public static MainActivity backToMain() {
        if (profileController != null) {
            profileController.pause().stop().destroy();
            profileController = null;
        }
        mainController.restart().resume();
        settle(1000);
        return mainController.get();
    }

    /** Runs the main looper while background work (network, database) completes. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static boolean waitFor(BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            settle(100);
        }
        return condition.getAsBoolean();
    }

    /** Taps the toolbar's avatar and waits for the sign-in screen. */
    public static Activity tapAvatar(MainActivity main) {
        main.findViewById(R.id.profile).performClick();
        Activity screen = signInScreen(mainController);
        assertNotNull("the sign-in screen shows", screen);
        return screen;
    }

    /**
     * Starts the sign-in screen the app asked the sign-in service for (within 3 s; else null) over the caller,
     * which Android pauses (the screen floats over it).
     */
    public static Activity signInScreen(ActivityController<?> caller) {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = nextStarted(ScreenSetActivity.class)) != null, 3000)) {
            return null;
        }
        caller.pause();
        signInCaller = caller;
        signInController = Robolectric.buildActivity(ScreenSetActivity.class, next[0]).setup();
        return signInController.get();
    }

    /**
     * Types the e-mail and password into the sign-in screen and taps its log-in button. Signed in, the screen
     * closes and the caller comes back; refused, the screen stays and shows why.
     */
    public static void signIn(Activity screen, String email, String password) {
        List<View> views = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), views);
        List<EditText> fields = new ArrayList<>();
        Button login = null;
        for (View v : views) {
            if (v instanceof EditText) {
                fields.add((EditText) v);
            } else if (v instanceof Button && "Log in".contentEquals(((Button) v).getText())) {
                login = (Button) v;
            }
        }
        fields.get(0).setText(email);
        fields.get(1).setText(password);
        login.performClick();
        Button sent = login;
        waitFor(() -> screen.isFinishing() || sent.isEnabled(), 10_000);
        backFrom(screen);
        settle(1000);
    }

    /** Taps the sign-in screen's Cancel: it closes and the caller comes back. */
    public static void cancelSignIn(Activity screen) {
        List<View> views = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), views);
        for (View v : views) {
            if (v instanceof Button && "Cancel".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        backFrom(screen);
        settle(500);
    }

    /** Once the sign-in screen has finished, Android pauses it, resumes the caller and destroys it. */
    private static void backFrom(Activity screen) {
        if (screen.isFinishing() && signInController != null && signInController.get() == screen) {
            signInController.pause();
            signInCaller.resume();
            signInController.stop().destroy();
            signInController = null;
        }
    }

    /** Signs in from the avatar and opens the profile the app starts afterwards. */
    public static UserProfileActivity signInAndOpenProfile(String email, String password) {
        MainActivity main = startMain();
        signIn(tapAvatar(main), email, password);
        Intent next = nextStarted(UserProfileActivity.class);
        assertNotNull("the profile opens after signing in", next);
        return openProfile(next);
    }

    /** Starts the profile the app asked for, over the shell (which is paused and stopped). */
    public static UserProfileActivity openProfile(Intent intent) {
        if (mainController != null) {
            mainController.pause().stop();
        }
        profileController = Robolectric.buildActivity(UserProfileActivity.class, intent).setup();
        UserProfileActivity profile = profileController.get();
        waitFor(() -> ((TextView) profile.findViewById(R.id.user_name)).getText().length() > 0, 8000);
        settle(500);
        return profile;
    }

    /** The next activity the app started of that type, or null. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent next;
        while ((next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Writes what the activity shows to target/user-NAME.png (with -Duser.screenshots). */
    public static void screenshot(Activity activity, String name) {
        if (System.getProperty("user.screenshots") == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/user-" + name + ".png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static List<String> texts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        List<String> out = new ArrayList<>();
        for (View v : views) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    public static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
