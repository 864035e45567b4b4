/*
 * Converts a size in dp to pixels for the context's display, truncating toward zero; for example,
 * 10 dp at density 1.5 gives 15 px.
 */
package com.quatato.utils;

import android.content.Context;
import android.util.TypedValue;

public final class DIPScaledUtils {
    private DIPScaledUtils() {
    }

    public static int getDIPScaledPixels(final Context context, final int initialPixels) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, initialPixels, context.getResources().getDisplayMetrics());
    }
}
