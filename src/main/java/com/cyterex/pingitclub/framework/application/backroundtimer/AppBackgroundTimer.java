package com.cyterex.pingitclub.framework.application.backroundtimer;

import com.cyterex.pingitclub.framework.util.SDKLog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * This singleton allows execution to be triggered at a registered period of time after starting.
 */
public class AppBackgroundTimer {

    private static final String TAG = "com.cyterex.pingitclub.framework.application.backroundtimer.AppBackgroundTimer";

    private static AppBackgroundTimer appBackgroundTimerSingleton;

    /**
     * Volatile because the expiry task reads it on the executor thread, while start and stop run
     * on the caller's thread.
     */
    private volatile boolean isRunning = false;

    private IBackGroundTimerCallback iBackGroundTimerCallback;

    /**
     * In seconds, so the default of 60 expires one minute after start.
     */
    private int backgroundInactiveTime = 60;

    private final ScheduledExecutorService scheduledExecutorService;

    private ScheduledFuture<?> schedule;


    private AppBackgroundTimer() {
        SDKLog.debug(TAG, "AppBackgroundTimer");
        // A single worker thread, so expiry tasks never run concurrently. This class never shuts
        // the executor down.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    }

    public static AppBackgroundTimer getInstance() {
        if (appBackgroundTimerSingleton == null) {
            appBackgroundTimerSingleton = new AppBackgroundTimer();
        }

        return appBackgroundTimerSingleton;
    }


    /**
     * isRunning is checked again when the task fires, so a task that slips past cancel after stop
     * does not call back.
     */
    private final Runnable doClearAppTask = () -> {
        SDKLog.debug(TAG, "doClearAppTask : " + isRunning);
        if (isRunning && iBackGroundTimerCallback!= null) {
            iBackGroundTimerCallback.onBackgroundTimerExpired();
        }
    };

    /**
     * Start the timer which will trigger onBackgroundTimerExpired() interface method on the caller
     * when it expires. Ensure that stopAppBackgroundTimer() is called when the timer should no
     * longer be active.
     */
    public void startAppBackgroundTimer(IBackGroundTimerCallback iBackGroundTimerCallback) {
        // A second start while running is ignored, keeping the first callback and deadline.
        if (isRunning){
            return;
        }
        SDKLog.debug(TAG, "Starting");
        isRunning = true;
        this.iBackGroundTimerCallback = iBackGroundTimerCallback;
        // schedule the expiry task after the stipulated time
        schedule = scheduledExecutorService.schedule(
                appBackgroundTimerSingleton.doClearAppTask, backgroundInactiveTime, TimeUnit.SECONDS);
    }

    /**
     * Stop/Cancel the timer. If there is no timer running, the operation will be ignored.
     */
    public void stopAppBackgroundTimer() {
        // Calling stop when no timer has started is a no-op.
        if(isRunning) {
            isRunning = false;

            if (schedule != null) {
                SDKLog.debug(TAG, "Stopping");
                isRunning = false;
                // Passing true may interrupt a callback that has already begun on the executor
                // thread.
                schedule.cancel(true);
                iBackGroundTimerCallback = null;
            }
        }
    }

    /**
     * Set the desired time for the timer to run before expiring.
     * @param backgroundInactiveTime seconds when the timer is started, the desired period of time
     *                               that should elapse before a timer expired event is generated.
     */
    public void setBackgroundInactiveTime(int backgroundInactiveTime) {
        // A new value applies only from the next start. A running timer keeps its deadline.
        this.backgroundInactiveTime = backgroundInactiveTime;
    }

    public interface IBackGroundTimerCallback{
        void onBackgroundTimerExpired();
    }

    }
