package com.cylano.official;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * The start command (README, "Start"): runs the app under Robolectric as Android starts it, with the
 * stand-in back end. The application named in the manifest is created, then the launcher activity the
 * manifest declares, which hands over to the next activity it starts; with -Dstart.link=URL the link is
 * delivered instead, as a VIEW intent to the activity whose intent filter takes it. Prints the texts of
 * the visible views in order and writes a PNG screenshot (-Dstart.screenshot, default
 * target/start-screen.png). Not a test: surefire runs it only when asked with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startBackEnd() {
        // Before the application is created, so every HTTP client it builds gets backend.url.
        System.out.println("stand-in back end: " + StandInServer.start());
        // A bindService to a service the manifest declares creates it and hands over its onBind binder, as
        // Android does (Robolectric otherwise binds only what a test registers).
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        String link = System.getProperty("start.link", "");
        Activity shown;
        if (link.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            Activity launch = launch(app, launcher);
            // The launcher hands over after its splash delay.
            Intent next = waitForStartedActivity(app, Duration.ofSeconds(5));
            shown = next != null ? launch(app, next) : launch;
        } else {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
            shown = launch(app, view);
            // A screen that the link's activity opens comes to the front, as on a device.
            Intent next = waitForStartedActivity(app, Duration.ofSeconds(5));
            shown = next != null ? launch(app, next) : shown;
        }
        // Let the screen load its data from the back end.
        settle(Duration.ofSeconds(Long.getLong("start.wait", 6)));

        // A dialog the screen shows (a log-in screen, a sheet) is in front of it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean front = dialog != null && dialog.isShowing();
        View root = (front ? dialog.getWindow() : shown.getWindow()).getDecorView();
        System.out.println("screen: " + shown.getClass().getName() + (front ? " + " + dialog.getClass().getName() : ""));
        for (String text : visibleTexts(root)) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("start.screenshot", "target/start-screen.png"));
        writeScreenshot(root, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Resolves the intent as the package manager does and creates, starts and resumes that activity. */
    private static Activity launch(Application app, Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("no activity of the app takes " + intent);
            }
            component = new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    private static Intent waitForStartedActivity(Application app, Duration max) {
        long end = System.currentTimeMillis() + max.toMillis();
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** Runs the main looper while background work (network, database) completes. */
    private static void settle(Duration time) throws InterruptedException {
        long end = System.currentTimeMillis() + time.toMillis();
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The texts of the shown text views (labels, buttons, tabs) in drawing order. */
    static List<String> visibleTexts(View root) {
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

    private static void writeScreenshot(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
