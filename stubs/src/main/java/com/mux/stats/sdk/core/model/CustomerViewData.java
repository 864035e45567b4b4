// Stand-in for the Mux data SDK for Kaltura (muxkalturasdk, not served by any registry here); not the real
// library. View fields of a view.
package com.mux.stats.sdk.core.model;

public class CustomerViewData {
    private String viewSessionId;

    public String getViewSessionId() {
        return viewSessionId;
    }

    public void setViewSessionId(String viewSessionId) {
        this.viewSessionId = viewSessionId;
    }
}
