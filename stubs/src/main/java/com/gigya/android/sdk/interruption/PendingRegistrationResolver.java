// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, not served by any registry here; not the real
// library. Holds the registration token of a pending registration.
package com.gigya.android.sdk.interruption;

import com.gigya.android.sdk.Gigya;

import java.util.HashMap;
import java.util.Map;

public class PendingRegistrationResolver implements IPendingRegistrationResolver {
    private final String regToken;

    public PendingRegistrationResolver(String regToken) {
        this.regToken = regToken;
    }

    public String getRegToken() {
        return regToken;
    }

    /** Sends the missing fields, then finishes the registration. */
    @Override
    public void setAccount(Map<String, Object> params) {
        Map<String, Object> all = new HashMap<>(params);
        all.put("regToken", regToken);
        Gigya.getInstance().send("accounts.setAccountInfo", all, null);
        Map<String, Object> finish = new HashMap<>();
        finish.put("regToken", regToken);
        Gigya.getInstance().send("accounts.finalizeRegistration", finish, null);
    }
}
