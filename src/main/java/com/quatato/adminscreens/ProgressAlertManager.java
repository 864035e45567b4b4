package com.quatato.adminscreens;

import android.app.Activity;
import android.widget.Toast;

import com.quatato.ActivityTransparencyRules;
import com.quatato.NetworkOperationUICallback;
import com.quatato.OneActivityCallbacks;
import com.quatato.utils.OneAlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Manages all the progress alerts in the app
 */

public class ProgressAlertManager implements OneActivityCallbacks {

    /**
     * Progress Dialog Handler then will be used to run a specific network operation
     * with progress indicator correctly managed
     */
    public static class ProgressDialogHandler implements NetworkOperationUICallback, OneActivityCallbacks {
        private OneAlertDialog progressDialog;
        NetworkOperationUICallback callbackDelegate;
        ProgressAlertManager alertManager;
        String progressMessage;

        private boolean isRunning;

        private ProgressDialogHandler(boolean running, NetworkOperationUICallback<?> callbackToWrap) {
            isRunning = running;
            callbackDelegate = callbackToWrap;
        }
        @Override
        public void onSuccess(Object result) {
            // Running is cleared before the delegate runs, so later resumes show no dialog. The
            // handler then leaves the manager's list. alertManager must already be set, as
            // wrapInToProgressIndicatorWithMessage does.
            isRunning = false;
            dismissProgress();
            if (callbackDelegate != null) {
                callbackDelegate.onSuccess(result);
            }
            alertManager.onCallbackHandled(this);
        }

        @Override
        public void onSuccess() {
            isRunning = false;
            dismissProgress();
            if (callbackDelegate != null) {
                callbackDelegate.onSuccess();
            }
            alertManager.onCallbackHandled(this);
        }

        @Override
        public void onFailure(int errorType, String errorMessage) {
            isRunning = false;
            dismissProgress();
            if (callbackDelegate != null) {
                callbackDelegate.onFailure(errorType, errorMessage);
            }
            alertManager.onCallbackHandled(this);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // A finished operation never shows a dialog again, even if activities resume later.
            if (!isRunning) {
                //ignore
                return;
            }
            // Avoids stacking a second dialog on the activity that already shows one.
            if (progressDialog != null && activity.equals(progressDialog.getOwnerActivity())) {
                //dialog already on the same screen
                return;
            }
            dismissProgress();
            progressDialog = new OneAlertDialog();
            progressDialog.setProgressDialog(true);
            progressDialog.show(activity);
            isRunning = true;
        }

        private void dismissProgress() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        private void setAlertManager(ProgressAlertManager manager) {
            alertManager = manager;
        }

        private void setProgressMessage(String message) {
            progressMessage = message;
        }
    }

    private static ProgressAlertManager INSTANCE;

    private List<ProgressDialogHandler> alertCallbacks = new ArrayList<>();
    private WeakReference<Activity> onScreenActivity;

    /**
     * Created lazily on first call.
     */
    public static ProgressAlertManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ProgressAlertManager();
        }
        return INSTANCE;
    }

    /**
     * Wraps in the given network operation callback to be able to handle its lifecycle and act accordingly in case of progress indicator
     * @param callbackToWrap callback to be wrapped
     * @param progressMessage indicator message
     * @return created wrapper around the given callbackToWrap
     */
    public ProgressDialogHandler wrapInToProgressIndicatorWithMessage(NetworkOperationUICallback callbackToWrap, String progressMessage) {
        ProgressDialogHandler newCallbackDelegate = new ProgressDialogHandler(true, callbackToWrap);
        newCallbackDelegate.setAlertManager(this);
        newCallbackDelegate.setProgressMessage(progressMessage);
        // Shows the dialog at once if a non-internal activity is on screen. Otherwise it appears
        // on the next such resume.
        if (onScreenActivity != null && onScreenActivity.get() != null) {
            newCallbackDelegate.onActivityResumed(onScreenActivity.get());
        }
        // Kept until a callback fires, so each later resume can show the dialog on the new screen.
        alertCallbacks.add(newCallbackDelegate);
        return newCallbackDelegate;
    }

    /**
     * Wraps in the given network operation callback to be able to handle its lifecycle and act accordingly in case of progress indicator
     * @param callbackToWrap callback to be wrapped
     * @return created wrapper around the given callbackToWrap
     */
    public ProgressDialogHandler wrapInToProgressIndicator(NetworkOperationUICallback<?> callbackToWrap) {
        return wrapInToProgressIndicatorWithMessage(callbackToWrap, null);
    }

    private void onCallbackHandled(ProgressDialogHandler delegate) {
        alertCallbacks.remove(delegate);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Internal activities never become the on-screen activity, so they get neither progress
        // dialogs nor toasts.
        if (ActivityTransparencyRules.isInternalActivity(activity)) {
            return;
        }
        // Held weakly so that this single long-lived instance does not keep a destroyed activity
        // alive.
        onScreenActivity = new WeakReference<>(activity);
        for (int i = 0; i < alertCallbacks.size(); i++) {
            alertCallbacks.get(i).onActivityResumed(activity);
        }
    }

    /**
     * Shows a toast alert on the current active non-internal activity or quietly returns if no such screen found
     * @param resId string resource id to be shown as toast
     * @param length toast length
     */
    public void showToast(int resId, int length) {
        // Does nothing when no non-internal activity has resumed yet or the activity has been
        // collected.
        if (onScreenActivity != null && onScreenActivity.get() != null) {
            Toast.makeText(onScreenActivity.get(), onScreenActivity.get().getString(resId), length).show();
        }
    }
}
