/*
 * Presenter for choosing a passcode: it validates the full entry with PasscodeVerifier and copies
 * it into a char array for the confirm screen. It also drives the progress bar, the cancellation
 * dialog and the session and background inactivity timeouts through the view.
 */
package com.cyterex.pingitclub.framework.screens.passcode.registration.choosepasscode;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthPresenter;
import com.cyterex.pingitclub.framework.screens.passcode.data.PasscodeVerifier;

public class ChoosePasscodePresenter extends BaseAuthPresenter<ChoosePasscodeContract.View>
        implements ChoosePasscodeContract.Presenter {


    private final PasscodeVerifier passcodeVerifier;

    public ChoosePasscodePresenter(final ChoosePasscodeContract.View view, final PasscodeVerifier passcodeVerifier) {
        // No repository is passed; this presenter uses only the verifier and the session.
        super(Session.getInstance(), null, view, false, false);
        attach();
        this.passcodeVerifier = passcodeVerifier;
    }

    @Override
    public void start() {
        view.initComponents();
        view.setAccessibilityForKeyboard();
        registerInactivityCallback(session.getSessionConfig().getSessionTimeout());
        setBackgroundInactiveTime(session.getSessionConfig().getBackgroundTimeout());
    }

    @Override
    public void onPasscodeTooSimpleOkBtnClicked() {
        clearPasscode();
    }

    @Override
    public void onCancelRegistrationConfirmed() {
        view.finishActivity();
    }


    @Override
    public void onActivityResume(final boolean mProgressForward) {
        if (mProgressForward) {
            view.initialiseProgressBar(20, 10);
        } else {
            view.initialiseProgressBar(0, 10);
        }
        // Every resume, including a return from the confirm screen, starts with an empty entry.
        clearPasscode();
    }

    @Override
    public void onBackPressed() {
        view.setProgressingForward(false);
        view.displayRegistrationCancellationDialog();
    }

    @Override
    public void onFullPasscodeEntered() {
        // An entry must pass isValid and must not be restricted; failing either check shows the
        // same too-simple dialog.
        if (passcodeVerifier.isValid(enteredPasscode) && !passcodeVerifier.isRestricted(enteredPasscode.toString())) {
            // The buffer is copied into a char array of its exact length, so five typed digits
            // give a five-element array, which then travels in the intent.
            final char[] cArray = new char[enteredPasscode.length()];
            enteredPasscode.getChars(0, enteredPasscode.length(), cArray, 0);
            view.setProgressingForward(true);
            view.navigateToConfirmPasscodeScreen(cArray);
        } else {
            view.showPassCodeTooSimpleDialog();
        }

    }
}
