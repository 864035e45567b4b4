package com.cyterex.pingitclub.framework.mvp;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.application.backroundtimer.AppBackgroundTimer;
import com.cyterex.pingitclub.framework.application.inactivity.InactivityDetector;

/**
 * The type Base presenter.
 */
public class BasePresenter {
    /**
     * The Session.
     */
    protected final Session session;

    /**
     * Instantiates a new Base presenter.
     *
     * @param session the session
     */
    protected BasePresenter(Session session) {
        this.session = session;
    }

    /**
     * Register inactivity callback.
     *
     * @param timeout the timeout
     */
    protected void registerInactivityCallback(int timeout) {
        // InactivityDetector is static and shared, so this timeout applies app-wide and not only
        // to this presenter.
        InactivityDetector.registerInactivityCallback(timeout);
    }

    /**
     * Sets background inactive time.
     *
     * @param timeout the timeout
     */
    protected void setBackgroundInactiveTime(int timeout) {
        // The singleton timer is shared, so the last screen to call this sets the value.
        AppBackgroundTimer.getInstance().setBackgroundInactiveTime(timeout);
    }

    /**
     * This stops the shared timer for every screen that registered it.
     */
    protected void cancelInactivityTimer() {
        InactivityDetector.stopInactivityTimer();
    }
}
