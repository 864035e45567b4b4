/*
 * The overlay's view starts and cancels the warning timer and closes itself. Its presenter handles
 * taps, back and destruction by resetting timers, and handles timer expiry by raising an
 * inactivity event.
 */
package com.cyterex.pingitclub.framework.screens.inactiveapp;

import com.cyterex.pingitclub.framework.mvp.BasePresenterInterface;
import com.cyterex.pingitclub.framework.mvp.BaseViewInterface;

public class InactiveAppContract {
    interface View extends BaseViewInterface<Presenter> {

        void initComponents();

        void startInactivityAppScreenTimer(int timeout);

        void cancelInactivityAppScreenTimer();

        void dismissInactivityAppOverlay();
    }

    interface Presenter extends BasePresenterInterface {

        void onUserInteraction();

        void onInactivityAppTimeOver();

        void onBackPressed();

        void onDestroy();
    }
}
