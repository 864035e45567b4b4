// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, not served by any registry here; not the real
// library. Resolves a login that needs the registration finished.
package com.gigya.android.sdk.interruption;

import java.util.Map;

public interface IPendingRegistrationResolver {
    void setAccount(Map<String, Object> params);
}
