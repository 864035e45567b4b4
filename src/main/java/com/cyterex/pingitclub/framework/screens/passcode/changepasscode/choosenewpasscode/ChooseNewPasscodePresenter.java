/*
 * Presenter that checks a fully entered new passcode with PasscodeVerifier, then either sends it
 * on for confirmation or shows the too-simple dialog. On start it sets up the view and keyboard
 * accessibility and registers the session and background inactivity timeouts. It clears the entry
 * on every resume and after the dialog's OK.
 */
package com.cyterex.pingitclub.framework.screens.passcode.changepasscode.choosenewpasscode;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthPresenter;
import com.cyterex.pingitclub.framework.screens.passcode.data.PasscodeVerifier;

public class ChooseNewPasscodePresenter extends BaseAuthPresenter<ChooseNewPasscodeContract.View> implements ChooseNewPasscodeContract.Presenter {

    private final PasscodeVerifier passcodeVerifier;

    public ChooseNewPasscodePresenter(ChooseNewPasscodeContract.View view, PasscodeVerifier passcodeVerifier) {
        // No repository is given; this presenter makes no service call and relies only on the
        // verifier.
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
    public void passcodeTooSimpleOkBtnClicked() {
        clearPasscode();
    }

    @Override
    public void onActivityResume() {
        clearPasscode();
    }

    @Override
    public void onFullPasscodeEntered() {
        // Both checks must pass: isValid on the buffer must be true and isRestricted on its string
        // form must be false. If either check fails, the dialog is shown instead of navigating.
        if (passcodeVerifier.isValid(enteredPasscode) && !passcodeVerifier.isRestricted(enteredPasscode.toString())) {
            char[] choosedPasscode = new char[enteredPasscode.length()];
            enteredPasscode.getChars(0, enteredPasscode.length(), choosedPasscode, 0);
            view.navigateToConfirmPasscodeScreen(choosedPasscode);
        } else {
            view.showDialog();
        }
    }
}
