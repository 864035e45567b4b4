/*
 * Thin wrapper over android.util.Log that prefixes every tag with "PingitClub/". Verbose, debug
 * and info messages are dropped unless the build flag is set, while error messages are written in
 * every build.
 */
package com.cyterex.pingitclub.framework.util;

import android.util.Log;

import com.cyterex.pingitclub.BuildConfig;

/**
 * The SDK's log: writes to logcat only when the build enables logging
 * ({@link BuildConfig#LOGGING_ENABLED}); errors are always written.
 */
public final class SDKLog {

    private static final String PREFIX = "PingitClub/";

    private SDKLog() {
    }

    public static void verbose(String tag, String message) {
        if (BuildConfig.LOGGING_ENABLED) {
            // String.valueOf turns a null message into the text "null", so callers may pass null.
            Log.v(PREFIX + tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        if (BuildConfig.LOGGING_ENABLED) {
            Log.d(PREFIX + tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        if (BuildConfig.LOGGING_ENABLED) {
            Log.i(PREFIX + tag, String.valueOf(message));
        }
    }

    public static void error(String tag, String message) {
        Log.e(PREFIX + tag, String.valueOf(message));
    }
}
