package com.cyterex.pingitclub.framework.screens.help;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.mvp.BasePresenter;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.AccountDeactivationListener;

/**
 * The presenter also receives the account deactivation callback.
 */
public class HelpPresenter extends BasePresenter implements HelpContract.Presenter, AccountDeactivationListener {

    private final HelpContract.View mView;
    private final AuthRepository authRepository;

    /**
     * Help Screen Presenter Constructor.
     */
    public HelpPresenter(AuthRepository authRepository, HelpContract.View helpView) {
        super(Session.getInstance());
        this.mView = helpView;
        this.authRepository = authRepository;
        // This must stay last. setPresenter calls start(), which uses mView and authRepository, so
        // both have to be assigned first.
        helpView.setPresenter(this);
    }

    /**
     * Performs all required steps to setup the Help screen
     */
    @Override
    public void start() {
        // Components are initialised before the timeouts are read from the shared session config.
        mView.initComponents();
        registerInactivityCallback(session.getSessionConfig().getSessionTimeout());
        setBackgroundInactiveTime(session.getSessionConfig().getBackgroundTimeout());
    }

    /**
     * Deactivates the account; the SDK restarts once that completes.
     */
    @Override
    public void onForgottenPassClicked() {
        // This presenter is passed as the listener, and onAccountDeactivateComplete restarts the
        // SDK.
        authRepository.deactivateAccount(this);
    }

    /**
     * Navigates to helpcentre screen
     */
    @Override
    public void onHelpCentreClicked() {
        mView.navigateToHelpCentre();
    }

    /**
     * Perform the required steps for resetting the SDK on account deactivation success.
     */
    @Override
    public void onAccountDeactivateComplete() {
        mView.restartAppAndRebuildConfigs();
    }
}
