package com.cyterex.pingitclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.cyterex.pingitclub.framework.screens.passcode.login.LoginActivity;
import com.cyterex.pingitclub.framework.screens.webscreenslauncher.WebFeatureLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: log in with the passcode; a wrong passcode is refused by the gateway. */
@RunWith(RobolectricTestRunner.class)
public class WalletLoginTest {

    @Test
    public void refusesWrongPasscodeThenLogsIn() {
        WalletRobot wallet = new WalletRobot();
        wallet.register("27194").finish();

        Activity login = wallet.launch();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("Hi Ada Lovelace", ((TextView) login.findViewById(R.id.user_name)).getText().toString());

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        wallet.type(login, "39150");
        wallet.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("That passcode isn't right. Please try again.", shadowOf(refused).getMessage().toString());
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        wallet.type(login, "27194");
        assertEquals(WebFeatureLauncherActivity.class, wallet.open(wallet.next()).getClass());
    }
}
