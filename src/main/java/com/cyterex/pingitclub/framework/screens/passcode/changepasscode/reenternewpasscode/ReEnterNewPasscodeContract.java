/*
 * Declares the calls between the confirm-new-passcode screen and its presenter: reading the first
 * passcode, the delayed mismatch flow, lifecycle resets, error display and returning the token.
 */
package com.cyterex.pingitclub.framework.screens.passcode.changepasscode.reenternewpasscode;

import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthActivityContract;

public class ReEnterNewPasscodeContract {
    public interface Presenter extends BaseAuthActivityContract.Presenter {

        void onPasswordNotMatched();

        void onActivityResume();

        void onStopCalled();
    }

    public interface View<T> extends BaseAuthActivityContract.View<T> {

        char[] getChoosedPassword();

        @Override
        void hidePasscodeImage(int position);

        void showOverlayDialogAndExitWithResultOk(String token);

        /**
         * The activity implementation calls back Presenter.onPasswordNotMatched after a delay.
         */
        void schedulePasswordNotMatchTaskWithDelay();

        void displayPasswordDoesNotMatchError(boolean message);

        void setAccessibilityForKeyboard();

        void showErrorDialog(String errorCode, String errorDetail);

        @Override
        void showPasscodeImage(int position);
    }
}
