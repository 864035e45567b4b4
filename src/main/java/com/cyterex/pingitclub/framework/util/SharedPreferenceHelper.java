package com.cyterex.pingitclub.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This is a class for all Shared Preference operations which are using all across the application
 */
public class SharedPreferenceHelper {

    //Shared preference
    private final SharedPreferences mSharedPref;

    public SharedPreferenceHelper(Context context) {
        // Every instance opens the same private file named by APP_SHARED_PREF.
        this.mSharedPref = context.getSharedPreferences(AppConstants.APP_SHARED_PREF, Context.MODE_PRIVATE);
    }

    public String get(String key, String defaultValue) {
        return mSharedPref.getString(key, defaultValue);
    }

    public void set(String key, String value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        // A null key writes nothing. A null value removes the key, because putString treats null
        // that way.
        if (key != null) {
            editor.putString(key, value);
            editor.apply(); // apply should be ok since it works asynchronously
        }
    }

    public boolean clearSharedpreferences() {
       // commit runs synchronously and reports whether the clear was written, unlike apply in set.
       return mSharedPref.edit().clear().commit() ;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SharedPreferenceHelper)) return false;
        return mSharedPref.equals(((SharedPreferenceHelper) o).mSharedPref);
    }

    @Override
    public int hashCode() {
        return mSharedPref.hashCode();
    }

}
