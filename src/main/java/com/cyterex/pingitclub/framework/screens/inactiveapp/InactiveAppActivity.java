/*
 * Shows a warning overlay before the session times out. The presenter, created in onCreate, sets
 * up the tap listener and starts a one-shot timer from the config's warning timeout. A tap
 * dismisses the overlay, and expiry makes the presenter raise an inactivity timeout event. Back
 * and destroy make the presenter cancel the timer and re-register the overall session timeout.
 */
package com.cyterex.pingitclub.framework.screens.inactiveapp;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;
import com.cyterex.pingitclub.framework.util.SDKLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shown when the session is about to time out - handles the user
 * returning to app, before the final timeout is reached.
 */

public class InactiveAppActivity extends BaseActivity implements InactiveAppContract.View {

    private final String TAG = "InactiveAppActivity";
    private InactiveAppContract.Presenter mPresenter;
    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_inactive_app);
        new InactiveAppPresenter(this);
    }

    @Override
    public void setPresenter(InactiveAppContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.start();
    }

    @Override
    public void initComponents() {
        RelativeLayout relativeLayout = findViewById(R.id.inactive_app_layout);
        // A tap anywhere on the root layout counts as the user returning.
        relativeLayout.setOnClickListener(v -> mPresenter.onUserInteraction());
        AccessibilityUtils.sendAccessibilityAnnouncementEvent(this, getResources().getString(R.string.session_timeout_announcement));
    }

    @Override
    public void startInactivityAppScreenTimer(int timeout) {
        // The timeout is in milliseconds, for example a warning timeout of 30 becomes 30000. The
        // task runs on the Timer's own background thread, not the main thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SDKLog.debug(TAG, "onInactivityAppTimeOver");
                mPresenter.onInactivityAppTimeOver();
            }
        }, timeout);
    }

    @Override
    public void cancelInactivityAppScreenTimer() {
        // The timer is null if it was never started. A cancelled Timer cannot schedule again, so
        // the start method creates a new one each time.
        if(timer != null){
            timer.cancel();
        }
    }

    @Override
    public void dismissInactivityAppOverlay() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The presenter resets the timers before the default back handling closes the overlay.
        mPresenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter resets timers before teardown, whichever path finished the overlay.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
