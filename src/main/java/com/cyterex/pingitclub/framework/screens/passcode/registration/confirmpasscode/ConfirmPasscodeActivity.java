/*
 * Hosts the confirm passcode screen: it reads the chosen passcode from the intent, hands it to its
 * presenter and carries out the presenter's view calls. The presenter compares the new entry with
 * the chosen one. A mismatch is reported after a delay by showing mPwdNotMatchTxt. A match runs
 * device registration, after which one of three navigate methods starts the next screen, sets
 * RESULT_OK and finishes, and that result makes ChoosePasscodeActivity close too. Service errors
 * go through an OK dialog whose button makes the presenter deactivate the account and leave.
 */
package com.cyterex.pingitclub.framework.screens.passcode.registration.confirmpasscode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.application.ApplicationController;
import com.cyterex.pingitclub.framework.components.activity.RegistrationAuthActivity;
import com.cyterex.pingitclub.framework.components.view.keyboard.PCNumericKeyboard;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarType;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.webscreenslauncher.WebFeatureLauncherActivity;
import com.cyterex.pingitclub.framework.screens.welcomeback.rereg.ReRegActivity;
import com.cyterex.pingitclub.framework.screens.welcomeback.standard.WelcomeBackActivity;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;
import com.cyterex.pingitclub.framework.util.AppConstants;

/**
 * Confirm Passcode Activity which allows the user to type Passcode matching to the chosen one.
 */

public class ConfirmPasscodeActivity
        extends
        RegistrationAuthActivity<ConfirmPasscodeContract.Presenter>
        implements
        ConfirmPasscodeContract.View<ConfirmPasscodeContract.Presenter> {

    /**
     * Error text under the digit boxes. It is shown on a mismatch and hidden again by
     * resetPasscodeInput, or by displayErrorState(false) when a digit is typed.
     */
    private TextView mPwdNotMatchTxt;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_confirm_passcode);

        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        // Stays null when the intent has no extras; the presenter then never finds a match,
        // because Arrays.equals of null and a typed array is false.
        char[] cArray = null;
        if (extras != null) {
            cArray = extras.getCharArray("passcode");
        }

        new ConfirmPasscodePresenter(this, AuthRepository.getInstance(), cArray);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onActivityResume(mProgressedForward);
    }

    @Override
    public void onStop() {
        // The presenter clears the entered digits before the activity stops, so a half-typed entry
        // is gone when the screen is left.
        presenter.onStopCalled();
        super.onStop();
    }

    @Override
    public void initialiseProgressBar(int startProgress, int endProgress) {
        registrationProgressStatus(startProgress, endProgress);
    }

    @Override
    public void sendAccessibilityEventForKeyboard() {
        if (AccessibilityUtils.isTalkBackEnabled(this)) {
            new Handler().postDelayed(() -> AccessibilityUtils.sendAccessibilityAnnouncementEvent(this, getString(R.string.dda_useKeyboardDescription_confirm)), AppConstants.DELAY_FOR_TALKBACK);
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter first records that the flow is going backwards, then the inherited back
        // handling runs. No result is set here, so the choose screen stays open.
        presenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void showErrorDialogWithExit(final String errorCode, final String errorMsg) {
        // Pressing OK leads to the presenter's exit path, which clears registration data and
        // returns the user only once account deactivation reports back.
        showOKDialog(errorCode, errorMsg, false, (dialog, which) -> presenter.onExitConfirmPasscodeScreenRequested());
    }

    @Override
    public void clearRegData() {
        ApplicationController.getInstance().clearReg();
    }

    @Override
    public void initComponents() {
        pcToolbar = findViewById(R.id.confirm_passcode_screen_toolbar);
        configureToolbarWithNav(pcToolbar, PCToolbarType.TOOLBAR_BACK, this::onBackPressed);

        AccessibilityUtils.markAsHeading(findViewById(R.id.page_header));

        mPasscode1 = findViewById(R.id.passcode1);
        mPasscode2 = findViewById(R.id.passcode2);
        mPasscode3 = findViewById(R.id.passcode3);
        mPasscode4 = findViewById(R.id.passcode4);
        mPasscode5 = findViewById(R.id.passcode5);

        mPasscode1.setFocusable(false);
        mPasscode2.setFocusable(false);
        mPasscode3.setFocusable(false);
        mPasscode4.setFocusable(false);
        mPasscode5.setFocusable(false);

        mPwdNotMatchTxt = findViewById(R.id.passcode_error);

        final PCNumericKeyboard numericKeyboard = findViewById(R.id.numeric_keyboard_passcode);
        numericKeyboard.addClickListener(numericKeyboard.createKeyboardListener(this));
        numericKeyboard.setExtraButtonText(getString(R.string.clear));
    }

    @Override
    public void resetPasscodeInput() {
        super.resetPasscodeInput();
        // Additionally clear entry error message
        mPwdNotMatchTxt.setVisibility(View.GONE);
    }

    @Override
    public void displayErrorState(final boolean isVisible) {
        mPwdNotMatchTxt.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToRegistrationFlowAndFinishWithResultOK(String webFeatureUrl) {
        final Intent webFeatureIntent = new Intent(this, WebFeatureLauncherActivity.class);
        webFeatureIntent.putExtra("feature_url", webFeatureUrl);
        startActivity(webFeatureIntent);
        // setResult comes before finish so the result reaches the choose screen; once both screens
        // have finished, neither passcode screen sits under the web feature screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void navigateToReregistration() {
        final Intent reRegIntenet = new Intent(this, ReRegActivity.class);
        startActivity(reRegIntenet);
        this.setResult(RESULT_OK);
        finish();
    }

    @Override
    public void navigateToWelcomeBack() {
        final Intent welcomeBackIntent = new Intent(this, WelcomeBackActivity.class);
        startActivity(welcomeBackIntent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void schedulePasswordNotMatchTaskWithDelay() {
        // Nothing is cleared or shown until the delayed task calls onPasswordNotMatched on the
        // presenter.
        new Handler().postDelayed(() -> presenter.onPasswordNotMatched(), AppConstants.DELAY_PASSCODE_NOT_MATCHED); // report the mismatch after 800ms.
    }

    @Override
    public void displayPasswordDoesNotMatchError() {
        mPwdNotMatchTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProgressingForward(boolean mProgressForward) {
        mProgressedForward = mProgressForward;
    }

    @Override
    public void sendTalkBackAccessibilityForErrorIfEnabled() {
        // The mismatch announcement is sent at once, and this method itself does not check whether
        // TalkBack is on.
        AccessibilityUtils.sendAccessibilityAnnouncementEvent(this, getString(R.string.password_doesnot_match));
    }
}
