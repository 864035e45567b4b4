/*
 * Every call fetches the default preferences again and writes with apply(), so reads see a new
 * value at once while the disk write happens in the background. Booleans fall back to false or to
 * a given default rather than null.
 */
package com.cylano.official.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in the app's default shared preferences. A string or int that was
 * never stored reads as null.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringPref(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putStringPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPref(Context context, String key) {
        return getBooleanPref(context, key, false);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static Integer getIntPref(Context context, String key) {
        SharedPreferences preferences = prefs(context);
        // contains() is checked first because getInt cannot return null; a stored 0 reads as 0,
        // while an absent key reads as null.
        return preferences.contains(key) ? preferences.getInt(key, 0) : null;
    }

    public static void putIntPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * After removal, getStringPref and getIntPref read null for the key, and getBooleanPref reads
     * its default.
     */
    public static void removePref(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
