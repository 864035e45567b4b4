package com.quatato.interfaces;

/** Plain named values in the SDK's preferences. */
public interface SimplePreferenceManager {

    String getStringProperty(String propertyName);

    boolean getBooleanProperty(String propertyName);

    void putStringProperty(String propertyName, String propertyValue);

    void putBooleanProperty(String propertyName, boolean propertyValue);
}
