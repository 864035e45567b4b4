package com.quatato.utils;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.quatato.R;

public final class ThemingUtil {

    private ThemingUtil() {}

    public static Context getThemedContext(Context context) {
        // With this fixed value the check is false, so QuatatoThemeDark is returned.
        String exampleTheme = "defaultTheme";
        if(exampleTheme.toLowerCase().contains("interactionstudio"))
            return new ContextThemeWrapper(context, R.style.QuatatoThemeLight);
        return new ContextThemeWrapper(context, R.style.QuatatoThemeDark);
    }

    public static Context getThemedContext(Context context, int style) {
       return new ContextThemeWrapper(context, style);
    }

    /**
     * Views inflated here resolve attributes from the Quatato theme, not from the caller's
     * theme.
     */
    public static LayoutInflater getOneThemedLayoutInflater(Context context) {
        return LayoutInflater.from(getThemedContext(context));
    }
}
