/*
 * Provides two static helpers: a null-or-empty String check and a conversion from pixels to scaled
 * pixels.
 */
package com.cyterex.pingitclub.framework.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Utils {

    /**
     * Checks whether the given string is null or empty
     */
    public static boolean isEmptyOrNull(String url) {
        return ((url == null) || url.isEmpty()) ? true : false;
    }

    public static float pxToSp(Context context, int textSize) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The int is divided by the float scaledDensity, which includes the user's font scale, so
        // the division is done in floating point. For example, 30 px at 2.0 gives 15.0.
        return textSize / metrics.scaledDensity;
    }
}
