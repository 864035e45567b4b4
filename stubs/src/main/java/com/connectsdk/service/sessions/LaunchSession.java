// Stand-in for the Connect SDK (connect-sdk-android, not served by any registry here; only two of its files are
// bundled in src/main/java); not the real library. A media session launched on a device.
package com.connectsdk.service.sessions;

public class LaunchSession {
    private final String sessionId;

    public LaunchSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
