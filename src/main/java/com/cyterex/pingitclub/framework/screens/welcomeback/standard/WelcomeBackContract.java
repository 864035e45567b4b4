/*
 * Declares the welcome-back view and presenter interfaces: the view sets up components, closes and
 * opens help, and the presenter receives close and help presses.
 */
package com.cyterex.pingitclub.framework.screens.welcomeback.standard;

import com.cyterex.pingitclub.framework.mvp.BasePresenterInterface;
import com.cyterex.pingitclub.framework.mvp.BaseViewInterface;

public class WelcomeBackContract {

    interface View extends BaseViewInterface<Presenter> {

        void initComponents();

        void finishActivity();

        void navigateToHelpCentre();
    }

    interface Presenter extends BasePresenterInterface {

        void onClosePressed();

        void onHelpCentrePressed();
    }
}
