// Stand-in for the Mux data SDK for Kaltura (muxkalturasdk, not served by any registry here); not the real
// library. Monitoring options.
package com.mux.stats.sdk.core;

public class CustomOptions {
    private boolean sentryEnabled = true;

    public CustomOptions setSentryEnabled(boolean enabled) {
        sentryEnabled = enabled;
        return this;
    }

    public boolean isSentryEnabled() {
        return sentryEnabled;
    }
}
