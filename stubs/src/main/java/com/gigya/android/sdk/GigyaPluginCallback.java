// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, not served by any registry here; not the real
// library. The events of a screen-set.
package com.gigya.android.sdk;

import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;

public abstract class GigyaPluginCallback<T> {
    public void onLogin(T accountObj) {
    }

    public void onError(GigyaPluginEvent event) {
    }

    public void onCanceled() {
    }
}
