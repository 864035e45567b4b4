package com.cyterex.pingitclub.framework.screens.passcode.passcodeverification;

import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthActivityContract;

/**
 * The contract between the passcode verification view and presenter
 */
public class PasscodeVerificationContract {

    /**
     * View calls made by PasscodeVerificationPresenter. The flow can be registration, passcode
     * change or another token flow.
     */
    interface View<T> extends BaseAuthActivityContract.View<T> {

        void displayRegistrationCancellationDialog();

        void setAccessibilityForKeyBoard();
        /**
         * Initialise progress bar.
         * Initialise the registration slider with predefined step details.
         *
         * @param initialProgressValue  representing the initial state of the progress
         * @param finalProgressValue representing the final state of the progress
         */
        void initialiseProgressBar(int initialProgressValue, int finalProgressValue);

        /**
         * Navigate to reg help screen
         */
        void navigateToRegHelpScreen();

        /**
         * Returns "" when the extra is absent; the presenter then keeps the layout's header.
         */
        String getExtraScreenHeader();

        /**
         * The two slider positions are strings holding integers; the presenter parses them, using
         * -1 for an empty value.
         */
        String getExtraSlidingBarPositionStart();

        String getExtraSlidingBarPositionEnd();

        /**
         * Overrides the layout header with the text passed in the intent.
         */
        void setScreenHeader(String header);

        /**
         * Used only in the change passcode flow. It shows the old passcode header and a back
         * toolbar instead of close.
         */
        void setUpToolbarForChangePasscodeScreen();

        /**
         * Sets authentication successful result and finish activity.
         *
         * @param jwtToken the jwt token
         */
        void setAuthenticationSuccessfulResultAndFinish(String jwtToken);

        /**
         * Navigate to choose new passcode screen and finish self
         * when change passcode selected
         */
        void navigateToChooseNewPasscodeScreenAndFinishSelf();

        /**
         * Sets result cancel and finish
         */
        void setResultCancelAndFinish();

        /**
         * Sets result cancel and exit app
         */
        void setResultCancelAndExitApp();
    }

    /**
     * Events forwarded from PasscodeVerificationActivity.
     */
    interface Presenter extends BaseAuthActivityContract.Presenter {

        /**
         * Called from onResume each time the screen comes back to the front.
         */
        void onActivityResume(boolean progressedForward);

        /**
         * Method to handle onBackPressed request from the View.
         */
        void onBackPressed();

        /**
         * Method to handle when user presses OK button from Device Cancel Registration dialog flows
         */
        void onOKPressedToCancelRegistration();

    }
}
