// Stand-in for the Mux data SDK for Kaltura (muxkalturasdk, not served by any registry here); not the real
// library. Player fields of a view.
package com.mux.stats.sdk.core.model;

public class CustomerPlayerData {
    private String environmentKey;

    public String getEnvironmentKey() {
        return environmentKey;
    }

    public void setEnvironmentKey(String environmentKey) {
        this.environmentKey = environmentKey;
    }
}
