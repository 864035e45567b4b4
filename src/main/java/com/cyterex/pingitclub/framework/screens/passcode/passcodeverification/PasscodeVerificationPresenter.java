/*
 * Checks the passcode typed on the verification screen. Once all digits are entered, it calls the
 * auth repository with a one-time request and receives the outcome through its own
 * AuthServiceListener callbacks. start reads the slider range and the title from the view and
 * keeps the range in fields that onActivityResume uses on every resume. On success it caches the
 * passcode as the old passcode, arms the session and background inactivity timers, and stores the
 * one-time token in the session. It then goes on to choosing a new passcode or hands the token
 * back. In early registration states, back asks for confirmation before exiting.
 */
package com.cyterex.pingitclub.framework.screens.passcode.passcodeverification;

import com.cyterex.pingitclub.framework.application.ApplicationController;
import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.datamodel.RegistrationServiceGatewayResponse;
import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthPresenter;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.AuthServiceListener;
import com.cyterex.pingitclub.framework.util.SDKLog;
import com.cyterex.pingitclub.framework.util.Utils;

/**
 * The type PasscodeVerificationPresenter
 *
 */
public class PasscodeVerificationPresenter extends BaseAuthPresenter<PasscodeVerificationContract.View> implements PasscodeVerificationContract.Presenter, AuthServiceListener {
    private  final String TAG = "PassCodeVerification";
    /**
     * Used when a slider extra is empty; it parses to -1, and the range check in onActivityResume
     * then hides the slider.
     */
    private static final String DEFAULT_SLIDING_BAR_VALUE = "-1";
    private int slidingBarPositionStart;
    private int slidingBarPositionEnd;

    private final String mJWTFlowType;

    /**
     * Instantiates a new PasscodeVerificationPresenter.
     *
     * @param view represents the View layer
     * @param authRepository the auth repository
     * @param jwtFlowType current flow type
     */
    public PasscodeVerificationPresenter(PasscodeVerificationContract.View view, AuthRepository authRepository, String jwtFlowType) {
        super(Session.getInstance(), authRepository, view, false, false);
        this.mJWTFlowType = jwtFlowType;
        attach();
    }

    @Override
    public void start() {
        view.initComponents();
        view.setAccessibilityForKeyBoard();
        SDKLog.verbose(TAG, String.format("Have JWT flow type: %s", mJWTFlowType));
        String slidePositionStart = view.getExtraSlidingBarPositionStart();
        String slidePositionEnd = view.getExtraSlidingBarPositionEnd();
        // Each extra must be empty or a decimal integer; any other text makes parseInt throw
        // NumberFormatException.
        slidingBarPositionStart = Integer.parseInt(Utils.isEmptyOrNull(slidePositionStart) ? DEFAULT_SLIDING_BAR_VALUE : slidePositionStart);
        slidingBarPositionEnd = Integer.parseInt(Utils.isEmptyOrNull(slidePositionEnd) ? DEFAULT_SLIDING_BAR_VALUE : slidePositionEnd);
        // Only the exact text CHANGE_PASSCODE selects the old-passcode header; otherwise a
        // non-empty title extra replaces the header.
        if (mJWTFlowType.equals("CHANGE_PASSCODE")) {
            view.setUpToolbarForChangePasscodeScreen();
        } else {
            String header = view.getExtraScreenHeader();
            if (!Utils.isEmptyOrNull(header)) {
                view.setScreenHeader(header);
            }
        }
    }

    @Override
    public void onActivityResume(boolean mProgressedForward) {
        clearPasscode();
        // Start may be zero but end must be positive: progressFrom 2 and progressTo 3 show the
        // slider, while missing extras (-1 and -1) or 0 and 0 leave it hidden.
        if (slidingBarPositionStart >= 0 && slidingBarPositionEnd > 0) {
            view.initialiseProgressBar(slidingBarPositionStart, slidingBarPositionEnd);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the two early registration states ask for confirmation first; any other status
        // returns RESULT_CANCELED at once.
        switch (authRepository.getRegistrationStatus()) {
            case "UNREGISTERED":
            case "DEVICE_RECORD_CREATED":
                view.displayRegistrationCancellationDialog();
                break;
            default:
                view.setResultCancelAndFinish();
        }
    }

    @Override
    public void onHelpCentreButtonClicked() {
        if(mJWTFlowType.equalsIgnoreCase("CHANGE_PASSCODE")) {
            view.navigateToRegHelpScreen();
        } else {
            view.launchHelpCentre();
        }
    }

    @Override
    public void onOKPressedToCancelRegistration() {
        view.setResultCancelAndExitApp();
    }

    @Override
    public void onFullPasscodeEntered() {
        char[] tmpArray = new char[enteredPasscode.length()];
        enteredPasscode.getChars(0, enteredPasscode.length(), tmpArray, 0);
        if (authRepository != null) {
            view.showProgressDialog();
            // The progress dialog is shown first. This presenter is passed as the listener, so the
            // outcome comes back through onDeviceAuthenticationSuccess or
            // onDeviceAuthenticationError.
            authRepository.authenticate(enteredPasscode.toString(),session.getUserId(), "ONE_TIME", authRequiresDomainDataReMap, false, this);
        }
    }

    @Override
    public void onDeviceAuthenticationError(String errorCode, String errorMessage) {
        super.onDeviceAuthenticationError(errorCode, errorMessage);
        view.displayAuthenticationFailedDialog(errorCode, errorMessage);
    }

    @Override
    public void onDeviceAuthenticationSuccess(RegistrationServiceGatewayResponse registrationServiceGatewayResponse) {
        // The passcode just verified is cached under OLD_PASSCODE in the application data cache.
        ApplicationController.getInstance().mApplicationDataCache.put("OLD_PASSCODE",enteredPasscode.toString());
        // The session and background timeouts both come from the session config, which must
        // already be set on the session.
        registerInactivityCallback(session.getSessionConfig().getSessionTimeout());
        setBackgroundInactiveTime(session.getSessionConfig().getBackgroundTimeout());
        String oneTimeToken = registrationServiceGatewayResponse.getToken();
        // keep the one time token in the session
        session.setOneTimeToken(oneTimeToken);
        // In the change flow the token is kept only in the session; otherwise it is also returned
        // to the caller as the activity result.
        if ("CHANGE_PASSCODE".equals(mJWTFlowType)) {
            view.navigateToChooseNewPasscodeScreenAndFinishSelf();
        } else {
            view.setAuthenticationSuccessfulResultAndFinish(oneTimeToken);
        }
    }
}
