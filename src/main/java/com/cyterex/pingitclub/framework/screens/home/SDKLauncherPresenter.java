package com.cyterex.pingitclub.framework.screens.home;

import androidx.annotation.NonNull;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.datamodel.SessionConfig;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpError;
import com.cyterex.pingitclub.framework.mvp.BasePresenter;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.passcode.data.ConfigRepository;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.PingitClubConfigListener;

public class SDKLauncherPresenter extends BasePresenter implements SDKLauncherContract.Presenter, PingitClubConfigListener {

    private final SDKLauncherContract.View mView;
    private final AuthRepository authRepository;
    private final ConfigRepository configRepository;

    SDKLauncherPresenter(final @NonNull SDKLauncherContract.View view, final @NonNull AuthRepository authRepository, final @NonNull ConfigRepository configRepository) {
        super(Session.getInstance());
        mView = view;
        this.authRepository = authRepository;
        this.configRepository = configRepository;
        mView.setPresenter(this);
    }

    /**
     * Starts the launcher: shows the timeout dialog, initializes the app or requests the permissions.
     */
    @Override
    public void start() {
        // The foreground timeout check comes first, so a timed-out relaunch shows the dialog
        // without checking permissions or fetching config.
        if (mView.getIsForegroundTimeout()) {
            mView.showAppTimeOutDialog();
        } else if (mView.allPermissionsGranted()) {
            mView.initializeContainer();
            handleInit();
        } else {
            mView.requestPermissions();
        }
    }

    /**
     * If the app has been restarted - go ahead and do the splash screen work again.
     * else, make a call to get the config.
     */
    private void handleInit() {
        // A restarted app navigates straight away, with no config request and no splash delay.
        if (mView.getIsRestartApp()) {
            onSplashTimerElapsed();
        } else {
            configRepository.getConfiguration(session.getSDKVersion(), this);
        }
    }

    /**
     * Override for the config-success as we need to handle the config response.
     */
    @Override
    public void onGetConfigSuccess(SessionConfig sessionConfig) {
        // The config is stored before the timer starts, so screens opened after the splash can
        // read it from the session.
        this.session.setSessionConfig(sessionConfig);
        mView.setUpSplashTimer();
    }

    /**
     * Override for the config error as we need to handle the config error if any.
     */
    @Override
    public void onGetConfigError(PingitClubHttpError error) {
        // The error code becomes the dialog title and the detail becomes the body.
        mView.showErrorDialog(error.getErrorCode(), error.getErrorDetail());
    }

    /**
     * Override for the SVC message that we receive from config.
     */
    @Override
    public void onSVCMessageReceived(String errorMessage) {
        mView.showErrorDialog("Service Message", errorMessage);
    }

    /**
     * When the splash timer has elapsed, navigate the user based on the registration status.
     */
    @Override
    public void onSplashTimerElapsed() {
        final String registrationState = authRepository.getRegistrationStatus();
        handleNavigation(registrationState, false);
    }

    @Override
    public void onTimeoutOkButtonClicked() {
        final String registrationState = authRepository.getRegistrationStatus();
        // Passing true means a user who does not need to log in closes the feature instead of
        // being sent to set up a card.
        handleNavigation(registrationState, true);
    }

    @Override
    public void onRequestPermissionGranted() {
        mView.initializeContainer();
        handleInit();
    }

    /**
     * On pressing back in the splash screen, we need to stop the timer.
     */
    @Override
    public void onBackPressed() {
        mView.stopSplashTimer();
    }

    /**
     * based on whether user is registred or not, will navigate the user to the relevant
     * port of entry in this app.
     *
     * @param registrationStatus registration state
     * @param isCloseOnlyOption  whether to close the feature instead of showing the set up card screen
     */
    private void handleNavigation(String registrationStatus, boolean isCloseOnlyOption) {
        // Login takes precedence over isCloseOnlyOption. A user who must log in is always sent to
        // login.
        if (shouldShowLogin(registrationStatus)) {
            mView.navigateToLoginScreen();
        } else if (isCloseOnlyOption) {
            mView.closeFeature();
        } else {
            mView.navigateToSetUpCardScreenAndFinish();
        }
    }

    /**
     * Check registration status and tells whether user should log in to app or not.
     *
     * @param status Registration Status of the user
     * @return true if user is registered to the service, false otherwise.
     */
    private boolean shouldShowLogin(String status) {
        // Switching on a null String throws NullPointerException, so the registration status must
        // not be null. Any status not listed, including an unknown one, leads to login.
        switch (status) {
            case "UNREGISTERED":
            case "REGISTRATION_CANCELLED":
            case "KEYS_EXCHANGED":
            case "NEW_DEVICE_DETECTED":
            case "REGISTRATION_LOCKED":
            case "DEVICE_RECORD_CREATED":
                return false;
        }
        return true;
    }
}
