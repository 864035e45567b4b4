package com.cyterex.pingitclub.framework.application.inactivity;

import android.os.Handler;

import com.cyterex.pingitclub.framework.util.SDKLog;

/**
 * Handle inactivity detection for all activities(Screens throughout app life-cycle)
 */

public class InactivityDetector {

    private static final String TAG = InactivityDetector.class.getSimpleName();

    private static IInactivityCallback inactivityCallback;
    /**
     * 150000 ms is 150 seconds, used until registerInactivityCallback replaces it.
     */
    private static long sMaxInactivityTime = 150000L; // Inactive time in milliseconds
    private static boolean sDetectInactivity;
    /**
     * Created without a Looper argument, so it binds to the thread that first loads this class,
     * and checks run there.
     */
    private static final Handler inactivityHandler = new Handler();

    public static void resetInactivityTimer() {
        // Removing first keeps at most one check pending, so each call restarts the full interval.
        inactivityHandler.removeCallbacks(inactivityCallbackRunnable);
        inactivityHandler.postDelayed(inactivityCallbackRunnable, sMaxInactivityTime);
    }

    public static void stopInactivityTimer() {
        SDKLog.debug(TAG, " stopInactivityTimer");
        inactivityCallback = null;
        sDetectInactivity = false;
        inactivityHandler.removeCallbacks(inactivityCallbackRunnable);
    }

    // User object of this callback will be notified when inactivity interval is reached.
    // Inactivity not detected if callback is null
    public static void registerInactivityCallback(int inactiveIntervalSeconds) {
        SDKLog.debug(TAG, " registerInactivityCallback");
        sDetectInactivity = true;
        // Converts seconds to milliseconds, e.g. 120 gives 120000.
        sMaxInactivityTime = inactiveIntervalSeconds * 1000;
        resetInactivityTimer();
    }

    public static void setInactivityCallbackListener(IInactivityCallback callback) {
        inactivityCallback = callback;
        // A null listener also cancels the pending check. A non-null listener does not start a new
        // one.
        if (null == callback) {
            inactivityHandler.removeCallbacks(inactivityCallbackRunnable);
        }
    }

    // Once this callback is triggered, all time tracking is stopped
    private static final Runnable inactivityCallbackRunnable = new Runnable() {
        @Override
        public void run() {
            SDKLog.debug(TAG, " inactivity detected");
            // Needs both a listener and the detect flag. Registering an interval alone reports
            // nothing.
            if (inactivityCallback != null && sDetectInactivity) {
                inactivityCallback.inactivityDetected();
            }
        }
    };

    /**
     * Listener for when inactivity is detected within application
     */
    public interface IInactivityCallback {
        void inactivityDetected();
    }
}
