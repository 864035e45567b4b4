/*
 * Builds and shows a themed, non-cancelable modal dialog from stored settings. It is either a
 * title, message and button alert or, when the progress flag is set, a bare loading view. Setters
 * only record state: each show call inflates a new content view, creates a new AlertDialog and
 * keeps both, so changes made after show apply at the next show. During one show, the positive
 * callback and the dismiss callback each fire at most once. dismiss and destroy close the kept
 * dialog and drop it, and destroy also releases the owning activity.
 */
package com.quatato.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.sdk.logging.Logger;

public class OneAlertDialog {
    private static final Logger LOGGER = OneInternalProvider.getLogger();

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick();
    }

    public interface OnDismissListener {
        void onDialogDismissed();
    }

    private String title;
    private String message;
    /**
     * Empty means default: an empty positive name shows the platform's OK text, and an empty
     * negative name keeps the cancel button hidden.
     */
    private String positiveButtonName = "";
    private String negativeButtonName = "";

    private OnDialogButtonClickListener okClickListener;
    private OnDismissListener dismissListener;

    private boolean isProgressDialog = false; // By default its not a progress dialog.

    private View contentView;
    private AlertDialog alertDialog;

    private Activity ownerActivity;

    public OneAlertDialog() { }

    public OneAlertDialog(String title, String message, String positiveButtonName, String negativeButtonName) {
        this.title = title;
        this.message = message;
        this.positiveButtonName = positiveButtonName;
        this.negativeButtonName = negativeButtonName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnPositiveClickListener(OnDialogButtonClickListener positiveClickListener) {
        this.okClickListener = positiveClickListener;
    }

    public void setOnDismissListener(OnDismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

    public void setProgressDialog(boolean isProgressDialog) {
        this.isProgressDialog = isProgressDialog;
    }

    /**
     * Acts only on a dialog that is currently showing. The reference is cleared in finally, so
     * even a failed dismiss leaves isShowing false.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
                LOGGER.error(e, null);
            } finally {
                alertDialog = null;
            }
        }
    }

    public boolean isShowing() {
        return alertDialog != null && alertDialog.isShowing();
    }

    public void show(Activity activity) {
        ownerActivity = activity;

        if (isProgressDialog) {
            contentView = ThemingUtil.getOneThemedLayoutInflater(activity)
                    .inflate(R.layout.th_layout_dialog_loading, null);
        } else {
            contentView = ThemingUtil.getOneThemedLayoutInflater(activity)
                    .inflate(R.layout.th_layout_dialog_alert, null);
            ((AppCompatTextView) contentView.findViewById(R.id.dialog_title)).setText(title);
            ((AppCompatTextView) contentView.findViewById(R.id.dialog_message)).setText(message);
            contentView.findViewById(R.id.btn_positive).setVisibility(View.VISIBLE);
            ((AppCompatButton) contentView.findViewById(R.id.btn_positive)).setText(positiveButtonName.equals("") ? activity.getString(android.R.string.ok) : positiveButtonName);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ThemingUtil.getThemedContext(activity), R.style.QuatatoAlert);

        // Back presses and outside touches cannot close the dialog. Only the buttons, dismiss or
        // destroy close it, and a progress dialog has no buttons, so it needs dismiss or destroy.
        builder.setCancelable(false);
        builder.setView(contentView);

        alertDialog = builder.create();

        // Progress dialogs get no dismiss listener, so OnDismissListener is never called for them.
        if (!isProgressDialog) {
            // Set the dismissal listener
            alertDialog.setOnDismissListener(new DismissListener(dismissListener));

            contentView.findViewById(R.id.btn_positive).setOnClickListener(new PositiveClickListener(alertDialog, okClickListener));

            if (!negativeButtonName.isEmpty()) {
                contentView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                ((AppCompatTextView) contentView.findViewById(R.id.btn_cancel)).setText(negativeButtonName);
                // The cancel button reuses the click wrapper with no callback, so it only
                // dismisses; the dismiss callback still runs through the dialog's own listener.
                contentView.findViewById(R.id.btn_cancel).setOnClickListener(new PositiveClickListener(alertDialog, null));
            }
        }

        // With no window, the dialog is created and kept but not shown, so isShowing stays false.
        if (alertDialog.getWindow() == null) {
            return;
        }

        // Nothing is shown for an activity that is already finishing.
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    public Activity getOwnerActivity() {
        return ownerActivity;
    }

    /**
     * Unlike dismiss, this closes the dialog whether or not it is showing and catches no
     * exceptions.
     */
    public void destroy() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        ownerActivity = null;
    }

    View getContentView() {
        return contentView;
    }

    private static class PositiveClickListener implements View.OnClickListener {

        private AlertDialog alertDialog;
        private OnDialogButtonClickListener okClickListener;

        PositiveClickListener(AlertDialog alertDialog, OnDialogButtonClickListener okClickListener) {
            this.alertDialog = alertDialog;
            this.okClickListener = okClickListener;
        }

        @Override
        public void onClick(View view) {
            // The dialog closes before the callback runs, and the callback is cleared afterwards,
            // so repeated taps fire it only once.
            alertDialog.dismiss();

            if (okClickListener != null) {
                okClickListener.onDialogButtonClick();
                okClickListener = null;
            }
        }
    }

    private static class DismissListener implements DialogInterface.OnDismissListener {

        private OnDismissListener onDismissListener;

        DismissListener(OnDismissListener onDismissListener){
            this.onDismissListener = onDismissListener;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Cleared after the first call, so only one dismiss notification reaches the caller.
            if (onDismissListener != null){
                onDismissListener.onDialogDismissed();
                onDismissListener = null;
            }
        }
    }

    private static String indeterminateTintErrorMessage() {
        return "Could not apply dialog indeterminate tint.";
    }
}
