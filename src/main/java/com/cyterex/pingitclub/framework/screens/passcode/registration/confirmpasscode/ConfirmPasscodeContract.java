/*
 * Declares the view and presenter contracts for the confirm passcode screen. The presenter drives
 * progress, error display and navigation through View, and the view reports lifecycle, back,
 * mismatch-timer and exit events through Presenter.
 */
package com.cyterex.pingitclub.framework.screens.passcode.registration.confirmpasscode;

import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthActivityContract;

public class ConfirmPasscodeContract {

    interface View<T> extends BaseAuthActivityContract.View<T> {
        void initialiseProgressBar(int startProgress, int endProgress);

        void showErrorDialogWithExit(String errorCode, String message);

        void clearRegData();

        void displayErrorState(boolean isVisible);

        /**
         * Navigate to Registration flow and finish with Result OK
         */
        void navigateToRegistrationFlowAndFinishWithResultOK(String webFeatureUrl);

        /**
         * Navigate to the re-registration flow
         */
        void navigateToReregistration();

        void navigateToWelcomeBack();

        /**
         * Implementations call Presenter.onPasswordNotMatched after a delay instead of reporting
         * the mismatch at once.
         */
        void schedulePasswordNotMatchTaskWithDelay();

        void displayPasswordDoesNotMatchError();

        void setProgressingForward(boolean mProgressForward);

        void sendTalkBackAccessibilityForErrorIfEnabled();

        void sendAccessibilityEventForKeyboard();
    }

    interface Presenter extends BaseAuthActivityContract.Presenter {

        void onActivityResume(boolean mProgressForward);

        void onStopCalled();

        /**
         * Runs when the user presses OK on the exit error dialog.
         */
        void onExitConfirmPasscodeScreenRequested();

        void onPasswordNotMatched();

        void onBackPressed();
    }
}
