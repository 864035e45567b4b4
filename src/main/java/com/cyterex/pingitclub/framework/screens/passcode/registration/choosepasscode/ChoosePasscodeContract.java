package com.cyterex.pingitclub.framework.screens.passcode.registration.choosepasscode;

import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthActivityContract;

/**
 * Contract for the choose-passcode screen. The view does navigation, dialogs and progress, and the
 * presenter reacts to keyboard, back and lifecycle events.
 */
public class ChoosePasscodeContract {

    interface View<T> extends BaseAuthActivityContract.View<T> {
        void finishActivity();

        void initialiseProgressBar(int startProgress, int endProgress);

        /**
         * Show cancel registration dialog
         */
        void displayRegistrationCancellationDialog();

        /**
         * Navigate to Confirm Passcode screen once the Passcode has been chosen
         *
         * @param xchoosePasscode entered by user
         */
        void navigateToConfirmPasscodeScreen(char[] xchoosePasscode);

        /**
         * Set the accessibility Description On Passcode Enter
         */
        void setAccessibilityForKeyboard();

        /**
         * Records whether the flow is progressing forward
         *
         * @param mProgressForward check if progress forward is executed or not to reset the progress status.
         */
        void setProgressingForward(boolean mProgressForward);

        /**
         * Used for weak passcode.
         */
        void showPassCodeTooSimpleDialog();
    }

    interface Presenter extends BaseAuthActivityContract.Presenter {

        /**
         * Called from the OK button of the too-simple dialog, which can't be cancelled, so it is
         * the only way back to entry.
         */
        void onPasscodeTooSimpleOkBtnClicked();

        /**
         * Called only after the user confirms the registration cancellation dialog.
         */
        void onCancelRegistrationConfirmed();

        /**
         * Called on Activity Resume to set the progress status
         */
        void onActivityResume(boolean mProgressForward);

        /**
         * Method to update the Progress Status when back button is clicked.
         */
        void onBackPressed();
    }

}
