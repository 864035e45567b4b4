/*
 * Callbacks for the cancel and OK buttons of a warning dialog.
 */
package com.cyterex.pingitclub.framework.screens.pinview.listener;

public interface DDAWarningDialogListener {
    void onCancelClicked();

    void onOkButtonClick();
}
