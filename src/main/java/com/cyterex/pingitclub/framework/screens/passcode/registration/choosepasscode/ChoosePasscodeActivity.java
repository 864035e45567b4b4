/*
 * Hosts the first passcode registration screen: it builds the layout, creates its presenter and
 * carries out that presenter's view calls. Digits arrive through the numeric keyboard. The
 * presenter checks the full entry and either shows the too-simple dialog or has this screen open
 * the confirm screen, passing the passcode as a char array. The mProgressedForward flag is written
 * by the presenter through setProgressingForward and read back on each resume to pick the progress
 * bar range. A RESULT_OK from the confirm screen closes this screen as well.
 */
package com.cyterex.pingitclub.framework.screens.passcode.registration.choosepasscode;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.RegistrationAuthActivity;
import com.cyterex.pingitclub.framework.components.view.keyboard.PCNumericKeyboard;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarType;
import com.cyterex.pingitclub.framework.screens.passcode.data.PasscodeVerifier;
import com.cyterex.pingitclub.framework.screens.passcode.registration.confirmpasscode.ConfirmPasscodeActivity;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;
import com.cyterex.pingitclub.framework.util.AppConstants;

public class ChoosePasscodeActivity
        extends RegistrationAuthActivity<ChoosePasscodeContract.Presenter>
        implements ChoosePasscodeContract.View<ChoosePasscodeContract.Presenter> {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_choose_passcode);
        // The presenter is not kept in a local variable; the inherited presenter field is read
        // later by onResume, the dialogs and back handling.
        new ChoosePasscodePresenter(this, new PasscodeVerifier());
    }

    @Override
    public void setAccessibilityForKeyboard() {
        if (AccessibilityUtils.isTalkBackEnabled(this)) {
            new Handler().postDelayed(() -> AccessibilityUtils.sendAccessibilityAnnouncementEvent(this, getString(R.string.dda_useKeyboardDescription_set)), AppConstants.DELAY_FOR_TALKBACK);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing the flag lets the presenter pick the range: true, after leaving forward to the
        // confirm screen, gives (20, 10); false gives (0, 10). The presenter also clears any
        // partly typed passcode.
        presenter.onActivityResume(mProgressedForward);
    }

    @Override
    public void initialiseProgressBar(int startProgress, int endProgress) {
        registrationProgressStatus(startProgress, endProgress);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; the presenter marks the
        // flow as not forward and asks for the cancellation dialog.
        presenter.onBackPressed();
    }

    @Override
    public void displayRegistrationCancellationDialog() {
        showRegistrationCancellationDialog(() -> presenter.onCancelRegistrationConfirmed());
    }

    @Override
    public void initComponents() {
        pcToolbar = findViewById(R.id.choose_passcode_screen_toolbar);
        configureToolbarWithNav(pcToolbar, PCToolbarType.TOOLBAR_CLOSE, this::onBackPressed);

        AccessibilityUtils.markAsHeading(findViewById(R.id.page_header));

        mPasscode1 = findViewById(R.id.passcode1);
        mPasscode2 = findViewById(R.id.passcode2);
        mPasscode3 = findViewById(R.id.passcode3);
        mPasscode4 = findViewById(R.id.passcode4);
        mPasscode5 = findViewById(R.id.passcode5);

        // The digit boxes cannot take focus; input comes only from the numeric keyboard, whose
        // listener is built from this activity.
        mPasscode1.setFocusable(false);
        mPasscode2.setFocusable(false);
        mPasscode3.setFocusable(false);
        mPasscode4.setFocusable(false);
        mPasscode5.setFocusable(false);

        final PCNumericKeyboard numericKeyboard = findViewById(R.id.numeric_keyboard_passcode);
        numericKeyboard.addClickListener(numericKeyboard.createKeyboardListener(this));
        numericKeyboard.setExtraButtonText(getString(R.string.clear));
    }

    @Override
    public void showPassCodeTooSimpleDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle(this.getResources().getString(R.string.passcode_too_simple_title));
        dialog.setMessage(this.getResources().getString(R.string.passcode_too_simple_message));
        dialog.setIcon(this.getResources().getDrawable(android.R.drawable.ic_dialog_alert));
        dialog.setCancelable(false);
        // The dialog cannot be cancelled, so OK is the only way out, and OK has the presenter
        // clear the entered passcode.
        dialog.setPositiveButton(this.getResources().getString(R.string.ok), (dialog1, which) -> presenter.onPasscodeTooSimpleOkBtnClicked()).show();
    }

    @Override
    public void navigateToConfirmPasscodeScreen(final char[] cPasscode) {
        final Intent chooseIntent = new Intent(this, ConfirmPasscodeActivity.class);
        // The key "passcode" must match the one ConfirmPasscodeActivity reads with getCharArray.
        chooseIntent.putExtra("passcode", cPasscode);
        startActivityForResult(chooseIntent, AppConstants.CONFIRM_PASSCODE_REQ_CODE);
    }

    @Override
    public void setProgressingForward(boolean mProgressForward) {
        mProgressedForward = mProgressForward;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the confirm screen with back, keeps this screen open.
        // It then resumes with the forward flag still true, because only this screen's back press
        // sets it false.
        if (requestCode == AppConstants.CONFIRM_PASSCODE_REQ_CODE) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

}
