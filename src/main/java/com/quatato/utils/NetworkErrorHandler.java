package com.quatato.utils;

import android.app.Activity;

import com.quatato.NetworkOperationUICallback;
import com.quatato.OneInternalProvider;
import com.quatato.android.domain.systemcodes.NetworkCode;
import com.quatato.connectivity.NetworkOperationError;

/**
 * Handles failed requests. At run time it logs them; the admin screens use AdminErrorHandler,
 * which also shows the error dialog.
 */
public class NetworkErrorHandler {

    /** A network answer that could not be used, with no error object. */
    public void logNetworkError(String message) {
        OneInternalProvider.getLogger().log(NetworkCode.GENERIC, null, message);
    }

    public void logNetworkError(String networkRequestName, NetworkOperationError networkOperationError) {
        if (networkOperationError == null) {
            return;
        }
        OneInternalProvider.getLogger().log(NetworkCode.GENERIC, networkOperationError.getException(),
                networkRequestName + " failed: " + networkOperationError.getHttpStatusCode() + " "
                        + networkOperationError.getMessage());
    }

    /** Reports an error of the given type; here it is only logged. */
    public void errorProcessing(Activity activity, int statusCode, NetworkOperationError networkOperationError,
                                OneAlertDialog.OnDialogButtonClickListener onOkClickListener) {
        OneInternalProvider.getLogger().log(NetworkCode.GENERIC, networkOperationError == null ? null : networkOperationError.getException(),
                "Request error " + statusCode + (networkOperationError == null ? "" : ": " + networkOperationError.getMessage()));
    }

    /**
     * A failure of a request made with the admin's token: reported, and passed to the screen with
     * its status as the error type.
     */
    public void handleNetworkErrorAuthorized(Activity activity, NetworkOperationError error, NetworkOperationUICallback<?> callback) {
        int status = error == null ? -1 : error.getHttpStatusCode();
        errorProcessing(activity, status, error, null);
        if (callback != null) {
            callback.onFailure(status, error == null ? "" : error.getMessage());
        }
    }

    /** A failure of the interaction-region (context) requests of the admin mode. */
    public void handleInteractionRegionError(Activity activity, NetworkOperationError error, NetworkOperationUICallback<?> callback) {
        handleNetworkErrorAuthorized(activity, error, callback);
    }
}
