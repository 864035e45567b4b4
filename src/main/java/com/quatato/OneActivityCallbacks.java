package com.quatato;

import android.app.Activity;

/** Told about the admin screens' activities coming and going, e.g. to show a dialog again. */
public interface OneActivityCallbacks {

    void onActivityResumed(Activity activity);

    default void onActivityPaused(Activity activity) {
    }
}
