/*
 * Types the same wrong passcode three times on the log-in screen. Each attempt waits for a new
 * latest dialog, compared by identity, so an earlier dialog cannot be taken for this attempt's
 * answer. The first two dialogs must show the retry message and are dismissed. The third must
 * carry account_locked_msg, and confirming it must start SDKLauncherActivity with
 * FergusonContainer no longer initialized.
 */
package com.cyterex.pingitclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.cyterex.android.fergusoncontainer.api.FergusonContainer;
import com.cyterex.pingitclub.framework.screens.home.SDKLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The gateway locks the device after three wrong passcodes; confirming removes the registration and restarts. */
@RunWith(RobolectricTestRunner.class)
public class WalletLockoutTest {

    @Test
    public void thirdWrongPasscodeLocksTheAccount() {
        WalletRobot wallet = new WalletRobot();
        wallet.register("27194").finish();
        Activity login = wallet.launch();
        AlertDialog dialog = null;
        for (int attempt = 1; attempt <= 3; attempt++) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            wallet.type(login, "39150");
            // before is null on the first attempt, so any dialog at all ends that wait.
            wallet.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The third dialog is left open so its message and button can be used after the loop.
            if (attempt < 3) {
                assertEquals("That passcode isn't right. Please try again.", shadowOf(dialog).getMessage().toString());
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }
        assertEquals(login.getString(R.string.account_locked_msg), shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent restart = wallet.next();
        assertEquals(SDKLauncherActivity.class.getName(), restart.getComponent().getClassName());
        // isInitialized returning false after the confirm is how the test sees that the
        // registration was removed.
        assertFalse(FergusonContainer.isInitialized());
    }
}
