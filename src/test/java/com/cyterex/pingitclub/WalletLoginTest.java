/*
 * Makes two checks of the log-in screen. The first registers 27194, closes home and relaunches, so
 * the wallet opens on LoginActivity greeting the member by the names given to
 * PingitClubInitialiser. A wrong passcode must bring a new refusal dialog, and after it is
 * dismissed the right one opens the web home. The second lays out a PCTwoDotAnimationView at 480
 * by 800 pixels, moves its circles to their final place, lays it out again and checks the two
 * semicircles' positions.
 */
package com.cyterex.pingitclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cyterex.pingitclub.framework.components.view.animation.PCTwoDotAnimationView;
import com.cyterex.pingitclub.framework.screens.passcode.login.LoginActivity;
import com.cyterex.pingitclub.framework.screens.webscreenslauncher.WebFeatureLauncherActivity;

import androidx.test.core.app.ApplicationProvider;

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
        // The greeting joins the first and last names that WalletRobot.launch passes to the
        // initialiser.
        assertEquals("Hi Ada Lovelace", ((TextView) login.findViewById(R.id.user_name)).getText().toString());

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        wallet.type(login, "39150");
        // The wait compares dialogs by identity, and before is null when no dialog has been shown
        // yet, so the first refusal also ends it.
        wallet.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("That passcode isn't right. Please try again.", shadowOf(refused).getMessage().toString());
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        wallet.type(login, "27194");
        assertEquals(WebFeatureLauncherActivity.class, wallet.open(wallet.next()).getClass());
    }

    @Test
    public void loginDotsStayInTheirFinalPlaceThroughTheNextLayout() {
        PCTwoDotAnimationView dots = new PCTwoDotAnimationView(ApplicationProvider.getApplicationContext());
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        dots.measure(width, height);
        dots.layout(0, 0, 480, 800);

        dots.setCirclesInFinalposition();
        // requestLayout followed by a second measure and layout repeats what the next frame would
        // do. The assertions then show that the final place survives that layout pass and is not
        // reset by it.
        dots.requestLayout();
        dots.measure(width, height);
        dots.layout(0, 0, 480, 800);

        View left = dots.findViewById(R.id.ivLeftSemiCircle);
        View right = dots.findViewById(R.id.ivRightSemiCircle);
        // Exact pixel values with zero tolerance, so any change to the view's layout or its
        // dimensions changes these expected numbers.
        assertEquals(-27f, left.getX(), 0f);
        assertEquals(90f, left.getY(), 0f);
        assertEquals(-35f, right.getX(), 0f);
        assertEquals(260f, right.getY(), 0f);
        // Positive heights show that the semicircles were really measured and laid out, not only
        // moved.
        assertTrue(left.getHeight() > 0 && right.getHeight() > 0);
    }
}
