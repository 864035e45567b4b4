// Stand-in for the Mux data SDK for Kaltura (muxkalturasdk, not served by any registry here); not the real
// library. The customer fields of a monitored view.
package com.mux.stats.sdk.core.model;

public class CustomerData {
    private final CustomerPlayerData customerPlayerData;
    private final CustomerVideoData customerVideoData;
    private final CustomerViewData customerViewData;

    public CustomerData(CustomerPlayerData playerData, CustomerVideoData videoData, CustomerViewData viewData) {
        this.customerPlayerData = playerData;
        this.customerVideoData = videoData;
        this.customerViewData = viewData;
    }

    public CustomerPlayerData getCustomerPlayerData() {
        return customerPlayerData;
    }

    public CustomerVideoData getCustomerVideoData() {
        return customerVideoData;
    }

    public CustomerViewData getCustomerViewData() {
        return customerViewData;
    }
}
