package com.quatato;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class ActivityTransparencyRules {

    /**
     * This is static, so registrations are shared by every caller in the process and are never
     * removed.
     */
    private static final Set<Class<? extends Activity>> transparentActivities = new HashSet<>();

    /**
     * Registers activity as one of the internal, transparent activities, which should be ignored
     * by lifecycle/visibility listeners.
     *
     * @param activityClass class of the transparent activity
     */
    public static void registerTransparent(final Class<? extends Activity> activityClass) {
        transparentActivities.add(activityClass);
    }

    /**
     * Checks whether our internal activity is ignored (transparent)
     *
     * @param activity activity to check
     * @param <T>      class extending Activity
     * @return true if activity should be ignored, false otherwise
     */
    public static <T extends Activity> boolean isInternalActivity(final T activity) {
        // Only the exact runtime class matches. A subclass of a registered activity is not treated
        // as transparent.
        return transparentActivities.contains(activity.getClass());
    }

}
