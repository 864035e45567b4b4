// Stand-in for the Connect SDK (connect-sdk-android, not served by any registry here; only two of its files are
// bundled in src/main/java); not the real library. The Google Cast service: keeps the receiver application id.
package com.connectsdk.service;

public class CastService extends DeviceService {
    private static volatile String applicationId;

    public static void setApplicationID(String id) {
        applicationId = id;
    }

    public static String getApplicationID() {
        return applicationId;
    }
}
