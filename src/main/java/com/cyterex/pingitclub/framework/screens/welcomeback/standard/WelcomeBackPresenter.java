/*
 * Relays welcome-back close and help presses to the view and, on start, asks the view to set up
 * its components.
 */
package com.cyterex.pingitclub.framework.screens.welcomeback.standard;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.mvp.BasePresenter;

public class WelcomeBackPresenter extends BasePresenter implements WelcomeBackContract.Presenter {

    private final WelcomeBackContract.View view;

    public WelcomeBackPresenter(WelcomeBackContract.View view) {
        super(Session.getInstance());
        this.view = view;
        // This call must stay last: setPresenter runs start(), which uses view, so view has to be
        // assigned first.
        view.setPresenter(this);
    }

    @Override
    public void onClosePressed() {
        view.finishActivity();
    }

    @Override
    public void onHelpCentrePressed() {
        view.navigateToHelpCentre();
    }

    @Override
    public void start() {
        view.initComponents();
    }
}
