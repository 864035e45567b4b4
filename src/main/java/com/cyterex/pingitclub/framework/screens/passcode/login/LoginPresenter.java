/*
 * Drives the login screen. It greets the user by name from the session, clears typed digits on
 * stop or on the keyboard's extra button, and plays the intro animation once. The result of
 * passcode authentication arrives through the AuthServiceListener callbacks. On success it stores
 * the session token and sends the user to re-registration or to the home feature URL; on error it
 * shows a failure dialog.
 */
package com.cyterex.pingitclub.framework.screens.passcode.login;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.datamodel.RegistrationServiceGatewayResponse;
import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthPresenter;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.AuthServiceListener;

/**
 * The type LoginPresenter
 */
public class LoginPresenter extends BaseAuthPresenter<LoginContract.View> implements LoginContract.Presenter, AuthServiceListener {
    /**
     * Cleared after the first focus gain, so later focus changes do not replay the reveal.
     */
    private boolean showAnimation = true;

    /**
     * Instantiates a new LoginPresenter.
     *
     * @param view           the view, which represents the associated presentation. Cannot be null.
     * @param authRepository the auth repository
     */
    public LoginPresenter(LoginContract.View view, AuthRepository authRepository) {
        super(Session.getInstance(), authRepository, view, true, true);
        attach();
    }

    @Override
    public void start() {
        view.initComponents();
        cancelInactivityTimer();
        // The two parts are joined with one space; a missing name part is formatted as the text
        // null.
        String username = String.format("%s %s", session.getUserFirstName(), session.getUserSurname());
        view.setUserName(username);
    }

    @Override
    public void onStopCalled() {
        clearPasscode();
    }

    @Override
    public void onWindowFocusedChanged(boolean hasFocus) {
        if (hasFocus && showAnimation) {
            view.animateScreen();
            showAnimation = false;
        }
    }

    @Override
    public void onBackPressed() {
        view.setResultCancelAndFinish();
    }

    @Override
    public void onKeyboardExtraClicked() {
        clearPasscode();
    }

    @Override
    public void onDeviceAuthenticationSuccess(RegistrationServiceGatewayResponse response) {
        // Base handling runs first, then the response token is stored in the session before
        // navigating.
        super.onDeviceAuthenticationSuccess(response);
        session.setToken(response.getToken());
        //navigate to re-registration or home
        if (response.getRegistrationStatus().equals("REREG_START")) {
            view.launchReRegistration();
        } else {
            view.navigateToHomeScreen(session.getAPIUrl());
        }
    }

    @Override
    public void onDeviceAuthenticationError(String errorCode, String errorMessage) {
        super.onDeviceAuthenticationError(errorCode, errorMessage);
        // Base error handling runs first, then the code and message are shown to the user.
        view.displayAuthenticationFailedDialog(errorCode, errorMessage);
    }

    @Override
    public void onHelpCentreButtonClicked() {
        view.launchLoginHelpScreen();
    }
}
