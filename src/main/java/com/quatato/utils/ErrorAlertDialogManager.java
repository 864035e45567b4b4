/*
 * Shows error alerts whose title and message come from MessagesManagerImpl by error type. Pressing
 * OK first runs handleError, which may dispatch authentication or SDK-mode actions to the state
 * store, and then calls the caller's listener. When there is no activity or showing throws, the
 * request is kept as one pending ErrorAlertDialog. checkIsNeedToShowErrorDialog replays it once an
 * activity is supplied. Only one request is pending at a time: each save overwrites the previous
 * one.
 */
package com.quatato.utils;

import android.app.Activity;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.authentication.AuthenticationAction;
import com.quatato.android.infrastructure.features.login.LoginThunks;
import com.quatato.android.infrastructure.features.sdkmode.SdkMode;
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction;
import com.quatato.connectivity.NetworkOperationError;

public class ErrorAlertDialogManager {

    /**
     * Single pending request to replay: set by saveErrorDialog, cleared after
     * checkIsNeedToShowErrorDialog passes it on.
     */
    private ErrorAlertDialog errorDialog;
    private static ErrorAlertDialogManager instance;
    private MessagesManagerImpl messagesManager = new MessagesManagerImpl();

    /**
     * Created on the first call and shared afterwards, so the pending request survives across
     * activities.
     */
    public static ErrorAlertDialogManager getInstance(){
        if (instance == null) {
            instance = new ErrorAlertDialogManager();
        }
        return instance;
    }

    private ErrorAlertDialogManager() {}

    /**
     * Returns null when activity is null. Otherwise it returns the built dialog before, or even
     * without, a successful show, since showing is handed to the UI thread.
     */
    OneAlertDialog showErrorDialog(final Activity activity, final int errorType, NetworkOperationError networkOperationError, final OneAlertDialog.OnDialogButtonClickListener onOkClickListener) {

        if (activity == null) {
            saveErrorDialog(errorType, networkOperationError, onOkClickListener);
            return null;
        }

        String title = messagesManager.getTitle(activity, errorType);
        String message = messagesManager.getMessage(activity, errorType);
        String okButtonText = activity.getString(android.R.string.ok);
        final OneAlertDialog alertDialog = new OneAlertDialog(title, message, okButtonText, "");
        // handleError runs before the caller's listener, so state-store dispatches happen first.
        alertDialog.setOnPositiveClickListener(() -> {
            handleError(errorType);
            if (onOkClickListener != null) {
                onOkClickListener.onDialogButtonClick();
            }
        });

        if (activity != null) {
            try {
                // A failure while posting or while showing on the UI thread saves the request, so
                // the next checkIsNeedToShowErrorDialog retries it.
                activity.runOnUiThread(() -> {
                    try {
                        alertDialog.show(activity);
                    } catch (Exception ex) {
                        saveErrorDialog(errorType, networkOperationError, onOkClickListener);
                    }
                });
            } catch (Exception ex) {
                saveErrorDialog(errorType, networkOperationError, onOkClickListener);
            }
        }

        return alertDialog;
    }

    /**
     * Types 3, 6 and 20 clear the access token and open login; type 7 sets DESIGN_TIME_OFF; any
     * other type only closes the dialog. In MessagesManagerImpl, for example, 3 maps to the
     * session-expired title.
     */
    private void handleError(final int errorType) {
        if (errorType == 3
                || errorType == 20
                || errorType == 6) {
            // The token is cleared with a null access token before the login screen is opened.
            OneInternalProvider.getStateStore().dispatch(new AuthenticationAction.UpdateAuthenticationAccessToken(null));
            OneInternalProvider.getStateStore().dispatch(LoginThunks.openLoginScreen());
        }
        else if (errorType == 7) {
            OneInternalProvider.getStateStore().dispatch(new SdkModeAction.ChangeMode(SdkMode.DESIGN_TIME_OFF));
        }
    }

    /**
     * Does nothing unless both a pending request and an activity exist; the pending entry is
     * cleared after showErrorDialog is called.
     */
    public void checkIsNeedToShowErrorDialog(Activity activity) {
        if (errorDialog != null && activity != null) {
            showErrorDialog(activity, errorDialog.getErrorType(), errorDialog.getNetworkOperationError(), errorDialog.getOnOkClickListener());
            errorDialog = null;
        }
    }

    public void saveErrorDialog(int errorType, NetworkOperationError networkOperationError, OneAlertDialog.OnDialogButtonClickListener onOkClickListener) {
        errorDialog = new ErrorAlertDialog(errorType, networkOperationError, onOkClickListener);
    }

    /**
     * Keeps the three arguments needed to rebuild the same dialog later.
     */
    static class ErrorAlertDialog {

        private int errorType;
        private NetworkOperationError networkOperationError;
        private OneAlertDialog.OnDialogButtonClickListener onOkClickListener;

        ErrorAlertDialog(int errorType, NetworkOperationError networkOperationError, final OneAlertDialog.OnDialogButtonClickListener onOkClickListener) {
            this.errorType = errorType;
            this.networkOperationError = networkOperationError;
            this.onOkClickListener = onOkClickListener;
        }

        int getErrorType() {
            return errorType;
        }

        NetworkOperationError getNetworkOperationError() {
            return networkOperationError;
        }

        OneAlertDialog.OnDialogButtonClickListener getOnOkClickListener() {
            return onOkClickListener;
        }
    }

}
