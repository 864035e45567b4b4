/*
 * Declares the calls between the choose-new-passcode screen and its presenter, adding the
 * too-simple dialog, confirm navigation and keyboard accessibility to the shared auth contract.
 */
package com.cyterex.pingitclub.framework.screens.passcode.changepasscode.choosenewpasscode;

import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthActivityContract;

public class ChooseNewPasscodeContract {

    interface Presenter extends BaseAuthActivityContract.Presenter {
        void passcodeTooSimpleOkBtnClicked();

        void onActivityResume();
    }

    interface View<T> extends BaseAuthActivityContract.View<T> {

        @Override
        void hidePasscodeImage(int position);

        void showDialog();

        /**
         * The passcode is handed over as a char array, not a String.
         */
        void navigateToConfirmPasscodeScreen(char[] choosedPasscode);

        void setAccessibilityForKeyboard();

        @Override
        void showPasscodeImage(int position);
    }
}
