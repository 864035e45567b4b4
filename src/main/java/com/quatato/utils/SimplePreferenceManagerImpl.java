/*
 * Typed string and boolean access to stored preferences, built on the inherited query and set
 * helpers. Reads never throw to the caller and fall back to an empty string or false.
 */
package com.quatato.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatato.interfaces.SimplePreferenceManager;
import com.quatato.sdk.logging.Logger;

public class SimplePreferenceManagerImpl extends PreferenceManagerImpl implements SimplePreferenceManager {

    public SimplePreferenceManagerImpl(Context context, Logger logger) {
        super(context, logger);
    }

    @Override
    public String getStringProperty(String propertyName){
        // A read error, such as a value of another type stored under the name, is logged and
        // mapped to the default. A null result from query is also mapped to the default.
        String result = query((SharedPreferences prefs) -> {
            try {
                return prefs.getString(propertyName, "");
            } catch(Exception e){
                logger.error(e, null);
                return "";
            }
        });
        return result == null ? "" : result;
    }

    @Override
    public boolean getBooleanProperty(String propertyName){
        Boolean result = query((SharedPreferences prefs) -> {
            try {
                return prefs.getBoolean(propertyName, false);
            } catch (Exception e) {
                logger.error(e, null);
                return false;
            }
        });
        return result != null ? result : false;
    }

    @Override
    public void putStringProperty(String propertyName, String propertyValue){
        // The inherited setter takes the value first and the name second.
        setString(propertyValue, propertyName);
    }

    @Override
    public void putBooleanProperty(String propertyName, boolean propertyValue) {
        setBoolean(propertyValue, propertyName);
    }
}
