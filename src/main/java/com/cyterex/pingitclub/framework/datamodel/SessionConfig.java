/*
 * Stores session configuration as strings through SharedPreferenceHelper and reads it back as
 * strings, ints or booleans. JSON given to addConfig is flattened so that each leaf is stored
 * under its own key. The timeout getters read those keys and fall back to AppConstants defaults
 * when a stored value is missing, not a number, or not positive.
 */
package com.cyterex.pingitclub.framework.datamodel;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;
import com.cyterex.pingitclub.framework.util.AppConstants;
import com.cyterex.pingitclub.framework.util.SharedPreferenceHelper;

import java.util.Iterator;

public class SessionConfig {

    private final SharedPreferenceHelper sharedPreferenceHelper;
    private final int DEFAULT_INT_VAL = 0;

    public SessionConfig(SharedPreferenceHelper sharedPreferenceHelper) {
        this.sharedPreferenceHelper = sharedPreferenceHelper;
    }

    public void addConfig(JSONObject jsonObj) {
        if (jsonObj != null)
            traverseConfigJSON(jsonObj);
    }

    public void addConfig(String key, String value) {
        if (key != null && value != null)
            sharedPreferenceHelper.set(key, value);
    }

    public String getConfigValue(String key) {
        return key != null ? sharedPreferenceHelper.get(key, null) : null;
    }

    public int getWarningTimeout() {
        return resolveTimeoutValue("clientWarningTimeout", AppConstants.DEFAULT_CLIENT_WARNING_TIMEOUT);
    }

    public int getSessionTimeout() {
        return resolveTimeoutValue("clientSessionTimeout", AppConstants.DEFAULT_SCREEN_TIMEOUT);
    }

    public int getBackgroundTimeout() {
        return resolveTimeoutValue("clientBackgroundTimeout", AppConstants.DEFAULT_APP_BACKGROUND_TIMEOUT);
    }

    /**
     * Any value of zero or less counts as unset, so a stored "-5", or "abc" (which parses to 0),
     * returns defaultVal.
     */
    private int resolveTimeoutValue(String timeoutKey, int defaultVal) {
        int timeout = retrieveIntValue(timeoutKey);
        return timeout > 0 ? timeout : defaultVal;
    }

    /**
     * A missing key comes back as "0" and non-numeric text is caught, so the result is 0 instead
     * of an exception.
     */
    public int retrieveIntValue(String key) {
        String value =  sharedPreferenceHelper.get(key, String.valueOf(DEFAULT_INT_VAL));

        int result;
        try{
            result = Integer.parseInt(value);
        }catch (Exception e){
            result = DEFAULT_INT_VAL;
        }
        return result;
    }

    /**
     * Only the text "true", in any letter case, gives true; anything else, including a missing
     * key, gives false.
     */
    public boolean retrieveBooleanValue(String key) {
        String value =  sharedPreferenceHelper.get(key, String.valueOf(false));

        boolean result;
        try{
            result = Boolean.parseBoolean(value);
        }catch (Exception e){
            result = false;
        }
        return result;
    }

    // Flattens nested objects, storing every leaf value under its own key
    private void traverseConfigJSON(JSONObject jsonObject) {
        Iterator<String> iterator = jsonObject.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();

            // Parent keys are dropped, so {"a":{"x":1},"b":{"x":2}} stores only the key "x",
            // holding whichever value is visited last.
            if (jsonObject.get(key) instanceof JSONObject) {
                traverseConfigJSON(jsonObject.getJSONObject(key));
            } else {
                sharedPreferenceHelper.set(key, String.valueOf(jsonObject.get(key)));
            }
        }
    }
}
