/*
 * Confirms the passcode and runs device registration as a chain of callbacks into this same
 * object. A match starts registerDevice; its success starts authenticate; that success stores the
 * session token and starts getDomainData; and that success routes by registration status. Any
 * failure along the chain dismisses the progress dialog and shows an error whose OK deactivates
 * the account. The entry is cleared on resume, on stop, on mismatch and on authentication or data
 * failure.
 */
package com.cyterex.pingitclub.framework.screens.passcode.registration.confirmpasscode;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.datamodel.RegistrationServiceGatewayResponse;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthPresenter;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.AuthServiceListener;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.DeviceRegistrationServiceListener;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.InitialAppDataListener;

import java.util.Arrays;

/**
 * ConfirmPassCode Presenter to take care of Confirming the Passcode and Device Registration successful/failure scenarios
 */

public class ConfirmPasscodePresenter
        extends BaseAuthPresenter<ConfirmPasscodeContract.View>
        implements
        ConfirmPasscodeContract.Presenter,
        DeviceRegistrationServiceListener,
        AuthServiceListener,
        InitialAppDataListener {


    /**
     * The passcode chosen on the previous screen. It may be null when the intent had no extras,
     * and it is compared element by element with each full entry.
     */
    private final char[] previouslyEntered;

    public ConfirmPasscodePresenter(final ConfirmPasscodeContract.View view, final AuthRepository authRepository, final char[] previouslyEntered) {
        super(Session.getInstance(), authRepository, view, false, true);
        this.previouslyEntered = previouslyEntered;
        attach();
    }

    @Override
    public void start() {
        view.initComponents();
        view.sendAccessibilityEventForKeyboard();
    }


    @Override
    public void onActivityResume(final boolean mProgressForward) {
        if (mProgressForward) {
            // A forward flag gives (30, 20), otherwise (10, 20); each number is 10 higher than the
            // matching one on the choose screen.
            view.initialiseProgressBar(30, 20);
        } else {
            view.initialiseProgressBar(10, 20);
        }
        clearPasscode();
    }

    @Override
    public void onStopCalled() {
        clearPasscode();
    }

    @Override
    public void onExitConfirmPasscodeScreenRequested() {
        // Registration data is cleared and the user returned only when the repository invokes this
        // callback.
        authRepository.deactivateAccount(() -> {
            view.clearRegData();
            view.returnToClub();
        });
    }

    @Override
    public void onPassCodeEntered(final StringBuffer enteredChar) {
        super.onPassCodeEntered(enteredChar);
        // Hiding the error on every digit makes the mismatch text disappear as soon as the user
        // starts typing again.
        view.displayErrorState(false);
    }

    @Override
    public void onFullPasscodeEntered() {
        final char[] cArray = new char[enteredPasscode.length()];
        enteredPasscode.getChars(0, enteredPasscode.length(), cArray, 0);

        // For example, a chosen 1,2,3,4,5 and a typed 1,2,3,4,5 register the device. A typed
        // 1,2,3,4,6 only schedules the delayed mismatch, leaving the digits in place until
        // onPasswordNotMatched clears them.
        if (Arrays.equals(previouslyEntered, cArray)) {
            view.showProgressDialog();
            // The typed passcode and the session user id go to the repository, with this presenter
            // passed as the listener.
            authRepository.registerDevice(enteredPasscode.toString(), session.getUserId(), this);
        } else {
            view.schedulePasswordNotMatchTaskWithDelay();
        }
    }

    @Override
    public void onPasswordNotMatched() {
        clearPasscode();
        view.displayPasswordDoesNotMatchError();
        view.sendTalkBackAccessibilityForErrorIfEnabled();
    }

    @Override
    public void onBackPressed() {
        view.setProgressingForward(false);
    }

    @Override
    public void onDeviceRegistrationSuccess(String userId, String registrationToken, String password) {
        authRepository.authenticate(userId, registrationToken, password, false, true, this);
    }

    @Override
    public void onDeviceRegistrationError(String errorCode, String errorMessage) {
        view.dismissDialog();
        view.showErrorDialogWithExit(errorCode, errorMessage);
    }

    @Override
    public void onDeviceAuthenticationSuccess(RegistrationServiceGatewayResponse registrationServiceGatewayResponse) {
        final String token = registrationServiceGatewayResponse.getToken();
        // The token is stored in the session before getDomainData, which receives the same token
        // and the full gateway response.
        session.setToken(token);
        authRepository.getDomainData(token, registrationServiceGatewayResponse, this);
    }

    @Override
    public void onDeviceAuthenticationError(String errorCode, String errorMessage) {
        clearPasscode();
        view.dismissDialog();
        view.showErrorDialogWithExit(errorCode, errorMessage);
    }

    @Override
    public void onInitialAppDataSuccess() {
        view.dismissDialog();
        final String registrationStatus = authRepository.getRegistrationStatus();
        // NEW_DEVICE_DETECTED or REGISTRATION_LOCKED opens welcome back, REREG_START opens
        // re-registration, and any other status opens the web feature at the session API url.
        if (registrationStatus.equals("NEW_DEVICE_DETECTED") ||
                registrationStatus.equals("REGISTRATION_LOCKED")) {
            view.navigateToWelcomeBack();
        } else if (registrationStatus.equals("REREG_START")) {
            view.navigateToReregistration();
        } else {
            view.navigateToRegistrationFlowAndFinishWithResultOK(session.getAPIUrl());
            // Only this branch marks the flow as forward and starts the session and background
            // inactivity timers.
            view.setProgressingForward(true);
            registerInactivityCallback(session.getSessionConfig().getSessionTimeout());
            setBackgroundInactiveTime(session.getSessionConfig().getBackgroundTimeout());
        }
    }

    @Override
    public void onInitialAppDataFail(PingitClubHttpErrorResponse error) {
        clearPasscode();
        view.dismissDialog();
        // Only the first error in the response is shown.
        view.showErrorDialogWithExit(error.getFirst().getErrorCode(), error.getFirst().getErrorDetail());
    }

}
