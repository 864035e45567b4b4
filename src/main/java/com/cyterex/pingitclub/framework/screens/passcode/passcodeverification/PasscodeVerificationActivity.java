/*
 * Asks the user to re-enter their passcode to get a one-time token, either in a flow with a
 * progress slider and a custom title taken from intent extras, or in the change-passcode flow. The
 * tokenFlowType extra picks the flow and is passed to a PasscodeVerificationPresenter built in
 * onCreate. The presenter then reads the other extras through the getter methods and calls back to
 * set the header, toolbar and slider. The screen ends by returning the token with RESULT_OK, by
 * moving on to choosing a new passcode, or with a cancel or exit-app result.
 */
package com.cyterex.pingitclub.framework.screens.passcode.passcodeverification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.RegistrationAuthActivity;
import com.cyterex.pingitclub.framework.components.view.textview.PCTextView;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarType;
import com.cyterex.pingitclub.framework.screens.help.HelpActivity;
import com.cyterex.pingitclub.framework.screens.passcode.changepasscode.choosenewpasscode.ChooseNewPasscodeActivity;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;
import com.cyterex.pingitclub.framework.util.AppConstants;

/**
 * PasscodeVerificationActivity represents the UI layer for PasscodeVerification flow
 *
 */
public class PasscodeVerificationActivity extends RegistrationAuthActivity<PasscodeVerificationContract.Presenter> implements PasscodeVerificationContract.View<PasscodeVerificationContract.Presenter> {

    private View mSliderFragment;
    private PCTextView mPageHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_confirm_passcode);
        // Missing extras resolve to an empty string, so the presenter always receives a non-null
        // flow type.
        String jwtFlowType = resolveExtra("tokenFlowType");
        new PasscodeVerificationPresenter(this, AuthRepository.getInstance(), jwtFlowType);
    }

    @Override
    public void initComponents() {
        pcToolbar = findViewById(R.id.confirm_passcode_screen_toolbar);
        configureToolbarWithNav(pcToolbar, PCToolbarType.TOOLBAR_CLOSE, this::onBackPressed);
        mSliderFragment = findViewById(R.id.fragment_registrationstatus);
        // The slider stays hidden until the presenter supplies a valid range through
        // initialiseProgressBar.
        mSliderFragment.setVisibility(View.INVISIBLE);
        mPageHeader = findViewById(R.id.page_header);
        AccessibilityUtils.markAsHeading(mPageHeader);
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

        mPCNumericKeyboard = findViewById(R.id.numeric_keyboard_passcode);
        mPCNumericKeyboard.addClickListener(mPCNumericKeyboard.createKeyboardListener(this));
        mPCNumericKeyboard.setExtraButtonText(getString(R.string.clear));
    }

    @Override
    public void setAccessibilityForKeyBoard() {
        if (AccessibilityUtils.isTalkBackEnabled(this)) {
            Handler accessibilityHandler = new Handler();
            // With TalkBack on, the keyboard hint is announced after DELAY_FOR_TALKBACK
            // milliseconds, posted on a Handler for the current thread's looper.
            accessibilityHandler.postDelayed(() -> AccessibilityUtils.sendAccessibilityAnnouncementEvent(this, getResources().getString(R.string.dda_useKeyboardDescription_set)), AppConstants.DELAY_FOR_TALKBACK);
        }
    }

    @Override
    public void setUpToolbarForChangePasscodeScreen() {
        mPageHeader.setText(R.string.enter_your_old_passcode);
        AccessibilityUtils.markAsHeading(mPageHeader);
        // In the change-passcode flow the header asks for the old passcode and the close button
        // becomes a back button; both buttons still call onBackPressed.
        configureToolbarWithNav(pcToolbar, PCToolbarType.TOOLBAR_BACK, this::onBackPressed);
    }

    @Override
    public void setScreenHeader(String text) {
        mPageHeader.setText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the presenter clears the entered digits and shows the slider again if
        // its range is valid.
        presenter.onActivityResume(mProgressedForward);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void displayRegistrationCancellationDialog() {
        // Confirming the dialog makes the presenter end the screen through
        // setResultCancelAndExitApp.
        super.showRegistrationCancellationDialog(() -> presenter.onOKPressedToCancelRegistration());
    }

    @Override
    public void initialiseProgressBar(int sliderPositionStart, int sliderPositionEnd) {
        mSliderFragment.setVisibility(View.VISIBLE);
        registrationProgressStatus(sliderPositionStart, sliderPositionEnd);
    }

    @Override
    public void navigateToRegHelpScreen() {
        Intent regHelpIntent = new Intent(PasscodeVerificationActivity.this, HelpActivity.class);
        startActivity(regHelpIntent);
    }

    @Override
    public void navigateToChooseNewPasscodeScreenAndFinishSelf() {
        Intent intent = new Intent(this, ChooseNewPasscodeActivity.class);
        // FORWARD_RESULT passes this activity's caller on to the new screen, so the result that
        // screen sets goes back to that caller after this activity has finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @Override
    public void setAuthenticationSuccessfulResultAndFinish(String jwtToken) {
        // create intent to send jwtToken
        Intent intent = new Intent();
        // The token goes back under the jwttoken key together with RESULT_OK.
        intent.putExtra("jwttoken", jwtToken);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setResultCancelAndFinish() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void setResultCancelAndExitApp() {
        // A custom result code, separate from RESULT_CANCELED, lets the caller tell an exit
        // request from a plain cancel.
        setResult(AppConstants.RESULT_CODE_EXIT_APP, new Intent());
        finish();
    }

    @Override
    public String getExtraScreenHeader() {
        return resolveExtra("title");
    }

    @Override
    public String getExtraSlidingBarPositionStart() {
        return resolveExtra("progressFrom");
    }

    @Override
    public String getExtraSlidingBarPositionEnd() {
        return resolveExtra("progressTo");
    }

    private String resolveExtra(String extraName) {
        // Returns an empty string when there is no intent, no extras, or no value for the key, so
        // callers never get null.
        String extraValue = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            extraValue = getIntent().getExtras().getString(extraName, "");
        }
        return extraValue;
    }
}
