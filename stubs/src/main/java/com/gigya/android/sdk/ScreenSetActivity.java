// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, not served by any registry here; not the real
// library. The screen a screen-set shows on, floating over the activity that asked for it (which pauses meanwhile);
// the app's manifest declares it, as the SDK's own manifest would be merged into it. Back cancels, as Cancel does.
package com.gigya.android.sdk;

import android.app.Activity;
import android.os.Bundle;

public class ScreenSetActivity extends Activity {
    Runnable cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gigya.showLoginScreen(this);
    }

    @Override
    public void onBackPressed() {
        cancel.run();
    }
}
