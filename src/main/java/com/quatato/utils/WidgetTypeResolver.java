package com.quatato.utils;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;

/** What kind of widget a view is, as far as captures care. */
public final class WidgetTypeResolver {

    private WidgetTypeResolver() {
    }

    /** A plain button (not a check box or switch, whose state is captured). */
    public static boolean isViewButton(View view) {
        return (view instanceof Button && !(view instanceof CompoundButton)) || view instanceof ImageButton;
    }
}
