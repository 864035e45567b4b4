/*
 * Presenter that compares the confirmation entry with the first passcode and, on a match, asks
 * AuthRepository to change the passcode, acting as its own result listener. A mismatch is shown
 * only after a view-side delay. Success stores the new token in the session, restarts the
 * inactivity timers and hands the token back to the view, while failure shows the service error.
 * Entry and the mismatch message are reset on resume, on stop and after either service outcome.
 */
package com.cyterex.pingitclub.framework.screens.passcode.changepasscode.reenternewpasscode;

import com.cyterex.pingitclub.framework.application.ApplicationController;
import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpError;
import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthPresenter;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.PasscodeChangeServiceListener;

import java.util.Arrays;

public class ReEnterNewPasscodePresenter extends BaseAuthPresenter<ReEnterNewPasscodeContract.View> implements
        ReEnterNewPasscodeContract.Presenter, PasscodeChangeServiceListener {


    public ReEnterNewPasscodePresenter(ReEnterNewPasscodeContract.View view, AuthRepository authRepository) {
        super(Session.getInstance(), authRepository, view, false, false);
        attach();
    }

    @Override
    public void start() {
        view.initComponents();
        view.setAccessibilityForKeyboard();
    }

    @Override
    public void onActivityResume() {
        resetPasscode();
    }

    @Override
    public void onStopCalled() {
        resetPasscode();
    }

    private void resetPasscode() {
        clearPasscode();
        view.displayPasswordDoesNotMatchError(false);
    }

    @Override
    public void onPasswordNotMatched() {
        clearPasscode();
        view.displayPasswordDoesNotMatchError(true);
    }


    @Override
    public void onFullPasscodeEntered() {
        // Copying into a char array lets Arrays.equals compare it with the array from the
        // launching intent; a null array from the view never matches.
        char[] passcode = new char[enteredPasscode.length()];
        enteredPasscode.getChars(0, enteredPasscode.length(), passcode, 0);
        if (Arrays.equals(view.getChoosedPassword(), passcode)) {
            //update the new passcode

            String oldPasscode = (String) ApplicationController.getInstance().mApplicationDataCache.get("OLD_PASSCODE");
            //call the service
            view.showProgressDialog();
            // The old passcode is read from the application data cache under OLD_PASSCODE. This
            // presenter is passed as the listener for the success or error callback, and both
            // callbacks dismiss the progress dialog shown just before.
            authRepository.changePasscode(oldPasscode,enteredPasscode.toString(), session.getUserId(), session.getToken(), this);
        } else {
            view.schedulePasswordNotMatchTaskWithDelay();
        }
    }

    @Override
    public void onChangePasscodeSuccessResponse(String token) {
        resetPasscode();
        view.dismissDialog();
        session.setToken(token);
        // The inactivity timers are registered here, after the new token is stored, and not in
        // start.
        registerInactivityCallback(session.getSessionConfig().getSessionTimeout());
        setBackgroundInactiveTime(session.getSessionConfig().getBackgroundTimeout());
        view.showOverlayDialogAndExitWithResultOk(token);
    }

    @Override
    public void onChangePasscodeError(PingitClubHttpError changePasscodeError) {
        resetPasscode();
        view.displayPasswordDoesNotMatchError(false);
        view.dismissDialog();
        view.showErrorDialog(changePasscodeError.getErrorCode(), changePasscodeError.getErrorDetail());
    }
}
