// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, not served by any registry here; not the real
// library. The answer of a login: also a pending registration or a cancelled login.
package com.gigya.android.sdk;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver;

public abstract class GigyaLoginCallback<T> extends GigyaCallback<T> {
    public void onPendingRegistration(GigyaApiResponse response, IPendingRegistrationResolver resolver) {
    }

    public void onOperationCanceled() {
    }
}
