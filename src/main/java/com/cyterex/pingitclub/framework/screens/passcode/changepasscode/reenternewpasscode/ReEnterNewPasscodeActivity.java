/*
 * Screen where the user enters the new passcode a second time to confirm it. It reads the first
 * passcode from its launching intent and passes keyboard input to its presenter through the
 * inherited passcode views. It shows a mismatch message or an error dialog as the presenter
 * directs. After a successful change it finishes with RESULT_OK and the new token under
 * "changepass", which ChooseNewPasscodeActivity passes on to its own caller.
 */
package com.cyterex.pingitclub.framework.screens.passcode.changepasscode.reenternewpasscode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.RegistrationAuthActivity;
import com.cyterex.pingitclub.framework.components.view.textview.PCTextView;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarType;
import com.cyterex.pingitclub.framework.screens.help.HelpActivity;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;
import com.cyterex.pingitclub.framework.util.AppConstants;

public class ReEnterNewPasscodeActivity extends RegistrationAuthActivity<ReEnterNewPasscodeContract.Presenter> implements
        ReEnterNewPasscodeContract.View<ReEnterNewPasscodeContract.Presenter> {

    private PCTextView mPageHeader;
    private TextView mPwdNotMatchTxt;
    private View mSliderFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_confirm_passcode);
        // AuthRepository.getInstance() supplies the repository that the presenter uses for the
        // change call.
        new ReEnterNewPasscodePresenter(ReEnterNewPasscodeActivity.this, AuthRepository.getInstance());
    }

    @Override
    public void setAccessibilityForKeyboard() {
        if (AccessibilityUtils.isTalkBackEnabled(this)){
            new Handler().postDelayed(() -> AccessibilityUtils.sendAccessibilityAnnouncementEvent(this
                    , getString(R.string.dda_useKeyboardDescription_confirm_new)), AppConstants.DELAY_FOR_TALKBACK);
        }
    }

    @Override
    public char[] getChoosedPassword() {
        Bundle bundle = this.getIntent().getExtras();
        // With no extras this returns null, and Arrays.equals in the presenter then reports a
        // mismatch for any entry.
        return bundle != null ? bundle.getCharArray("passcode") : null;
    }

    @Override
    public void showOverlayDialogAndExitWithResultOk(String token) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("changepass", token);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onActivityResume();
    }

    @Override
    public void onStop() {
        // The presenter resets before super.onStop, so the digits and the mismatch message are
        // already cleared when the screen comes back.
        presenter.onStopCalled();
        super.onStop();
    }

    @Override
    public void initComponents() {

        pcToolbar = findViewById(R.id.confirm_passcode_screen_toolbar);
        // onBackPressed is not overridden in this class. ChooseNewPasscodeActivity acts only on
        // RESULT_OK, so leaving this way returns to a cleared choose screen.
        configureToolbarWithNav(pcToolbar, PCToolbarType.TOOLBAR_BACK, this::onBackPressed);

        mPageHeader = findViewById(R.id.page_header);
        mPageHeader.setText(R.string.reenter_your_new_passcode);
        AccessibilityUtils.markAsHeading(mPageHeader);

        mSliderFragment = findViewById(R.id.fragment_registrationstatus);
        mSliderFragment.setVisibility(View.INVISIBLE);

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

        // This is the message shown or hidden by displayPasswordDoesNotMatchError.
        mPwdNotMatchTxt = findViewById(R.id.passcode_error);

        mPCNumericKeyboard = findViewById(R.id.numeric_keyboard_passcode);
        mPCNumericKeyboard.addClickListener(mPCNumericKeyboard.createKeyboardListener(this));
        mPCNumericKeyboard.setExtraButtonText(getString(R.string.clear));

    }

    @Override
    public void launchHelpCentre(){
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    @Override
    public void schedulePasswordNotMatchTaskWithDelay() {
        // The delay keeps the mismatched digits on screen for DELAY_PASSCODE_NOT_MATCHED before
        // the presenter clears them and shows the message. The callback runs on the looper of the
        // calling thread.
        new Handler().postDelayed(() -> presenter.onPasswordNotMatched(), AppConstants.DELAY_PASSCODE_NOT_MATCHED);
    }

    @Override
    public void displayPasswordDoesNotMatchError(boolean display) {
        mPwdNotMatchTxt.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorDialog(String errorCode, String errorDetail) {
        // OK only dismisses the dialog, leaving the user on this screen with the entry already
        // reset by the presenter.
        showOKDialog(errorCode, errorDetail, false, (dialogInterface, i) -> dismissDialog());
    }
}
