/*
 * Extends the network error handler so that each logged network error also shows an error dialog
 * on the on-screen activity. The state store is told when that dialog opens and when it closes.
 */
package com.quatato.utils;

import android.app.Activity;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.features.adminmode.AdminModeAction;
import com.quatato.connectivity.NetworkOperationError;

public class AdminErrorHandler extends NetworkErrorHandler {
    @Override
    public void logNetworkError(String networkRequestName, NetworkOperationError networkOperationError) {
        super.logNetworkError(networkRequestName, networkOperationError);
        // Runs after the base logging, with status code 0 and no caller listener, so every logged
        // error also produces a dialog.
        errorProcessing(OneInternalProvider.getOnScreenActivity(), 0, networkOperationError, null);
    }

    @Override
    public void errorProcessing(Activity activity, final int statusCode, NetworkOperationError networkOperationError, final OneAlertDialog.OnDialogButtonClickListener onOkClickListener) {
        super.errorProcessing(activity, statusCode, networkOperationError, onOkClickListener);
        // Wraps the caller's listener so the close action is dispatched after it runs, keeping the
        // store's dialog state in step with the dialog; a null listener is skipped.
        final OneAlertDialog.OnDialogButtonClickListener onAlertDialogOkCLick = () -> {
            if (onOkClickListener != null) {
                onOkClickListener.onDialogButtonClick();
            }
            OneInternalProvider.getStateStore().dispatch(AdminModeAction.CloseErrorDialog.INSTANCE);
        };
        // The open action is dispatched before the dialog is shown.
        OneInternalProvider.getStateStore().dispatch(AdminModeAction.OpenErrorDialog.INSTANCE);
        ErrorAlertDialogManager.getInstance().showErrorDialog(activity, statusCode, networkOperationError, onAlertDialogOkCLick);
    }
}
