/*
 * Declares the passcode presenter and view shared by the authentication screens. The view is
 * generic over its presenter type, so each screen can attach a presenter with its own extra
 * methods. The presenter receives keypad events as the live StringBuffer of digits, along with the
 * confirmations from the locked, deactivated and failed dialogs.
 */
package com.cyterex.pingitclub.framework.screens.passcode.base;

import com.cyterex.pingitclub.framework.mvp.BasePresenterInterface;
import com.cyterex.pingitclub.framework.mvp.BaseViewInterface;

public class BaseAuthActivityContract
{
    public interface Presenter extends BasePresenterInterface
    {
        void onPassCodeEntered(StringBuffer password);
        void onFullPasscodeEntered();
        void onKeyboardExtraClicked();
        void onKeyboardBackSpaceClicked(StringBuffer password);
        void onAccountLockedConfirmed();
        void onAuthenticationFailureConfirmed();
        void onDeactivationConfirmed();
        void onHelpCentreButtonClicked();

    }

    public interface View<T> extends BaseViewInterface<T>
    {
        void initComponents();

        void showProgressDialog();

        /**
         * position is a 1-based dot number from 1 to 5. BaseAuthActivity ignores other values.
         */
        void hidePasscodeImage(int position);

        /**
         * position is the new input length, from 1 to 5, and the view fills that dot.
         */
        void showPasscodeImage(int position);

        void displayAccountLockedDialog(String dialogBody);

        /**
         * BaseAuthActivity uses this argument as the dialog title.
         */
        void displayAccountResetDialog(String dialogFooter);

        void displayAuthenticationFailedDialog(String dialogTitle, String dialogBody);

        void resetPasscodeInput();

        void launchHelpCentre();

        void returnToClub();


        void restartAppAndRebuildConfigs();



        void sendLoadingAnnouncement();

        void sendFinishedLoadingAnnouncement();

    }



}
