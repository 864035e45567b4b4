/*
 * Screen where the user types a new passcode as the first step of a passcode change. Digits come
 * from a custom numeric keyboard and show in five non-focusable passcode views, and the presenter
 * judges the full entry. An accepted passcode goes as a char array to ReEnterNewPasscodeActivity,
 * which is started for a result. Only a RESULT_OK from that screen ends this one, passing the new
 * token up; back or close ends it with RESULT_CANCELED.
 */
package com.cyterex.pingitclub.framework.screens.passcode.changepasscode.choosenewpasscode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.RegistrationAuthActivity;
import com.cyterex.pingitclub.framework.components.view.textview.PCTextView;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbar;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarType;
import com.cyterex.pingitclub.framework.screens.help.HelpActivity;
import com.cyterex.pingitclub.framework.screens.passcode.changepasscode.reenternewpasscode.ReEnterNewPasscodeActivity;
import com.cyterex.pingitclub.framework.screens.passcode.data.PasscodeVerifier;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;
import com.cyterex.pingitclub.framework.util.AppConstants;

public class ChooseNewPasscodeActivity extends RegistrationAuthActivity<ChooseNewPasscodeContract.Presenter> implements
        ChooseNewPasscodeContract.View<ChooseNewPasscodeContract.Presenter> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_choose_passcode);
        // The presenter is not stored in this class; the `presenter` field used in onResume and
        // the dialog comes from the base class.
        new ChooseNewPasscodePresenter(ChooseNewPasscodeActivity.this, new PasscodeVerifier());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Digits are cleared on every resume, so coming back from the confirm screen without a
        // change shows an empty passcode again.
        presenter.onActivityResume();
    }

    @Override
    public void setAccessibilityForKeyboard() {
        if (AccessibilityUtils.isTalkBackEnabled(this)){
            // The announcement is sent only when TalkBack is on, after
            // AppConstants.DELAY_FOR_TALKBACK, on the looper of the thread running this method.
            new Handler().postDelayed(() -> AccessibilityUtils.sendAccessibilityAnnouncementEvent(this
                    , getString(R.string.dda_useKeyboardDescription_set_new)), AppConstants.DELAY_FOR_TALKBACK);
        }
    }

    @Override
    public void onBackPressed() {
        // An empty intent with RESULT_CANCELED tells the caller no passcode was changed; the
        // toolbar close button is routed here as well.
        Intent intent = new Intent();
        this.setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void initComponents() {
        PCToolbar pcToolbar = findViewById(R.id.choose_passcode_screen_toolbar);
        configureToolbarWithNav(pcToolbar, PCToolbarType.TOOLBAR_CLOSE, this::onBackPressed);

        PCTextView mPageHeader = findViewById(R.id.page_header);
        mPageHeader.setText(R.string.enter_your_new_passcode);
        AccessibilityUtils.markAsHeading(mPageHeader);

        View mSliderFragment = findViewById(R.id.fragment_registrationstatus);
        mSliderFragment.setVisibility(View.INVISIBLE);

        mPasscode1 = findViewById(R.id.passcode1);
        mPasscode2 = findViewById(R.id.passcode2);
        mPasscode3 = findViewById(R.id.passcode3);
        mPasscode4 = findViewById(R.id.passcode4);
        mPasscode5 = findViewById(R.id.passcode5);

        // The digit views cannot take focus, so the system keyboard never opens and input arrives
        // only through the numeric keyboard.
        mPasscode1.setFocusable(false);
        mPasscode2.setFocusable(false);
        mPasscode3.setFocusable(false);
        mPasscode4.setFocusable(false);
        mPasscode5.setFocusable(false);

        //numeric keyboard
        mPCNumericKeyboard = findViewById(R.id.numeric_keyboard_passcode);
        // The keyboard listener is created with this activity as its target, and the extra key is
        // labelled as a clear button.
        mPCNumericKeyboard.addClickListener(mPCNumericKeyboard.createKeyboardListener(this));
        mPCNumericKeyboard.setExtraButtonText(getString(R.string.clear));
    }

    @Override
    public void showDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.passcode_too_simple_title));
        alert.setMessage(getResources().getString(R.string.passcode_too_simple_message));
        alert.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_alert));
        // The dialog is not cancelable, so OK is the only way out, and it makes the presenter
        // clear the rejected digits.
        alert.setCancelable(false);
        alert.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            presenter.passcodeTooSimpleOkBtnClicked();
        }).show();
    }

    @Override
    public void navigateToConfirmPasscodeScreen(char[] choosedPasscode) {
        Intent intent = new Intent(this, ReEnterNewPasscodeActivity.class);
        // The "passcode" key must match what ReEnterNewPasscodeActivity.getChoosedPassword reads,
        // and the request code is the one checked in onActivityResult.
        intent.putExtra("passcode", choosedPasscode);
        startActivityForResult(intent, AppConstants.CONFIRM_PASSCODE_REQ_CODE);

    }

    @Override
    public void launchHelpCentre(){
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the confirm screen ends this screen, forwarding its "changepass"
        // token unchanged. Any other result keeps this screen open, and onResume then clears its
        // digits.
        if (requestCode == AppConstants.CONFIRM_PASSCODE_REQ_CODE) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("changepass", data.getStringExtra("changepass"));
                this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
