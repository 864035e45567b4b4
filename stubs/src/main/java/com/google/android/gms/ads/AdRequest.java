// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here); not the real
// library. A request for an ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
