// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, not served by any registry here; not the real
// library. The signed-in session (token and secret); expirationTime 0 means it does not expire.
package com.gigya.android.sdk.session;

public class SessionInfo {
    private final String sessionToken;
    private final String sessionSecret;
    private final long expirationTime;

    public SessionInfo(String sessionToken, String sessionSecret, long expirationTime) {
        this.sessionToken = sessionToken;
        this.sessionSecret = sessionSecret;
        this.expirationTime = expirationTime;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSessionSecret() {
        return sessionSecret;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public boolean isValid() {
        return sessionToken != null && sessionSecret != null
                && (expirationTime == 0 || System.currentTimeMillis() < expirationTime);
    }
}
