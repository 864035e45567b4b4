package com.cyterex.pingitclub.framework.screens.passcode.login;

import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthActivityContract;

/**
 * The contract between the login view and presenter
 */
public class LoginContract {

    /**
     * View calls made by LoginPresenter, on top of the shared passcode view calls.
     */
    interface View<T> extends BaseAuthActivityContract.View<T> {
        /**
         * Sets user name
         */
        void setUserName(String userName);

        /**
         * Launch re registration
         */
        void launchReRegistration();

        /**
         * Sets result cancel and finish
         */
        void setResultCancelAndFinish();

        /**
         * Animate screen
         */
        void animateScreen();

        /**
         * Launch login help screen
         */
        void launchLoginHelpScreen();

        /**
         * Navigate to home screen with feature url
         *
         * @param featureUrl web URL of the feature
         */
        void navigateToHomeScreen(String featureUrl);

    }

    /**
     * Lifecycle and input events that LoginActivity forwards instead of handling itself.
     */
    interface Presenter extends BaseAuthActivityContract.Presenter {

        /**
         * On stop called
         */
        void onStopCalled();

        /**
         * On back pressed
         */
        void onBackPressed();

        /**
         * On window focused changed
         */
        void onWindowFocusedChanged(boolean hasFocus);

        /**
         * On help centre button clicked
         */
        @Override
        void onHelpCentreButtonClicked();
    }
}
