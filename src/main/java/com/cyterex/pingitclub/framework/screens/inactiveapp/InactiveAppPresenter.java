package com.cyterex.pingitclub.framework.screens.inactiveapp;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.mvp.BasePresenter;
import com.cyterex.pingitclub.framework.util.CommonEvent;
import com.cyterex.pingitclub.framework.util.EventType;

public class InactiveAppPresenter extends BasePresenter implements InactiveAppContract.Presenter {

    private final InactiveAppContract.View mView;

    InactiveAppPresenter(InactiveAppContract.View view) {
        super(Session.getInstance());
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.initComponents();
        int inactiveTimeout = session.getSessionConfig().getWarningTimeout();
        // The warning timeout is in seconds. For example, 30 becomes 30000 ms. The int
        // multiplication overflows for values above 2147483.
        mView.startInactivityAppScreenTimer(inactiveTimeout * 1000);
    }

    /**
     * On user interaction, resume the app navigate the user to where he left from.
     * The screens will be managed by the App.
     */
    @Override
    public void onUserInteraction() {
        resetTimers();
        mView.dismissInactivityAppOverlay();
    }

    /**
     * Cancels the warning countdown and registers the full session timeout again, so the user gets
     * the whole session period back.
     */
    private void resetTimers() {
        mView.cancelInactivityAppScreenTimer();
        int overallTimeout = session.getSessionConfig().getSessionTimeout();
        registerInactivityCallback(overallTimeout);
    }

    /**
     * The warning timer has finished counting down.
     * Send the inactivity timeout event to the view.
     */
    @Override
    public void onInactivityAppTimeOver() {
        // This may run on the Timer thread, because the activity's timer calls it directly.
        CommonEvent commonEvent = new CommonEvent(EventType.INACTIVITY_TIMEOUT, "app_in_foreground_timeout", null);
        mView.handleEvent(commonEvent);
    }

    @Override
    public void onBackPressed() {
        // Back press and destroy both reset, so leaving by back resets twice. Cancelling an
        // already cancelled Timer has no effect.
        resetTimers();
    }

    @Override
    public void onDestroy() {
        resetTimers();
    }
}
