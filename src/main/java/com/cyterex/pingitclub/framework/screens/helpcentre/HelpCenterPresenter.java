package com.cyterex.pingitclub.framework.screens.helpcentre;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.mvp.BasePresenter;

/**
 * Presenter class for the Help Center Contract.
 */
public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {

    private final HelpCenterContract.View mView;

    /**
     * Constructor class for the Presenter of the Help Center Screen.
     *
     * @param mView Help Center View Contract Interface
     */
    public HelpCenterPresenter(HelpCenterContract.View mView) {
        super(Session.getInstance());
        this.mView = mView;
        // This must stay last. setPresenter calls start(), which needs mView assigned.
        mView.setPresenter(this);
    }

    /**
     * Sets up necessary registrations and add the webview to view
     */
    @Override
    public void start() {
        // The page is loaded before the session and background timeouts are registered.
        mView.navigateToHelpCentre();
        registerInactivityCallback(session.getSessionConfig().getSessionTimeout());
        setBackgroundInactiveTime(session.getSessionConfig().getBackgroundTimeout());
    }
}
