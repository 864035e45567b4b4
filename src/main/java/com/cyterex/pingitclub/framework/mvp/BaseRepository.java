package com.cyterex.pingitclub.framework.mvp;

import com.cyterex.android.fergusoncontainer.apihttp.response.callback.BaseCallbackResponse;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;
import com.cyterex.pingitclub.framework.application.ApplicationController;
import com.cyterex.pingitclub.framework.http.response.BasePingitClubHttpResponse;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpError;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.util.SharedPreferenceHelper;

import java.util.Map;

/**
 * The type Base repository.
 */
public abstract class BaseRepository {


    /**
     * DataCacheHelper instance for storing data
     */
    private final Map<Object, Object> mDataCache = ApplicationController.getInstance().mApplicationDataCache;

    /**
     * The Shared Preference helper static instance.
     */
    protected final SharedPreferenceHelper mSharedPrefHelper = ApplicationController.getInstance().mSharedPrefHelper;

    /**
     * The constant AUTH_STATUS_KEY.
     */
    private final static String AUTH_STATUS_KEY = "registration_status";

    /**
     * The M reg status.
     */
    private String mRegistrationStatus = mSharedPrefHelper.get(AUTH_STATUS_KEY, "UNREGISTERED");

    /**
     * Field initialisers run before this body. ApplicationController must already be set up. The
     * registration status is read from preferences once per instance, so writes made through
     * another instance are not seen here.
     */
    protected BaseRepository() {
    }

    /**
     * Get registration status string.
     *
     * @return the string
     */
    public String getRegistrationStatus() {
        // A null value is reported and cached as "UNREGISTERED" but is not written back to
        // preferences.
        if (mRegistrationStatus == null)
            mRegistrationStatus = "UNREGISTERED";
        return mRegistrationStatus;
    }

    /**
     * Set registration status.
     *
     * @param regStatus the regStatus
     */
    public void setRegistrationStatus(String regStatus) {
        // The cached copy is updated first, then persisted.
        this.mRegistrationStatus = regStatus;
        mSharedPrefHelper.set(AUTH_STATUS_KEY, regStatus);
    }

    /**
     * Clear the encrypted shared preference.
     */
    protected void clearSharedPreferences() {
        // This clears every preference held by the helper, not just the registration status.
        // mRegistrationStatus is reset to the unregistered default.
        mSharedPrefHelper.clearSharedpreferences();
        mRegistrationStatus = "UNREGISTERED";
    }

    /**
     * Clean data cache.
     */
    protected void cleanDataCache() {
        // The cache is application-wide and shared by all repositories.
        mDataCache.clear();
    }

    /**
     * Extract response attribute as jsonobject.
     *
     * @param response the response
     * @return the jsonobject
     */
    protected JSONObject extractResponseAttributeJSON(BasePingitClubHttpResponse response) {
        // This expects a body shaped like {"data": {"attributes": {...}}}.
        return response.getResponse().getJSONObject("data").getJSONObject("attributes");
    }

    /**
     * Extract pingit error response from container response.
     *
     * @param response the response
     * @return the pingit club http error
     */
    protected PingitClubHttpError extractPingitErrorFromContainerResponse(BaseCallbackResponse response) {
        PingitClubHttpErrorResponse parsedErrorResponse = new PingitClubHttpErrorResponse(response.getResponseAsJSON());
        // Only the first error of the parsed response is returned.
        return parsedErrorResponse.getFirst();
    }
}
