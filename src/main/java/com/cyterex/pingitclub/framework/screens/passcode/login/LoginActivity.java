/*
 * Shows the passcode login screen: a splash layer sits over the login layout and shrinks away in a
 * circular reveal centred on the greeting. Below the greeting are five non-focusable passcode
 * boxes filled from an on-screen numeric keyboard. The activity builds a LoginPresenter in
 * onCreate and forwards stop, back and window-focus events to it. The presenter calls back into
 * the view methods to set the name, start the animation and leave the screen. The screen finishes
 * one of three ways: to the web feature launcher with RESULT_OK, to re-registration, or back with
 * RESULT_CANCELED.
 */
package com.cyterex.pingitclub.framework.screens.passcode.login;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.view.animation.PCTwoDotAnimationView;
import com.cyterex.pingitclub.framework.components.view.textview.PCTextView;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarType;
import com.cyterex.pingitclub.framework.screens.help.HelpActivity;
import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthActivity;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.webscreenslauncher.WebFeatureLauncherActivity;
import com.cyterex.pingitclub.framework.screens.welcomeback.rereg.ReRegActivity;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;
import com.cyterex.pingitclub.framework.util.AppConstants;

/**
 * Login screen asking for the passcode
 */
public class LoginActivity extends BaseAuthActivity<LoginContract.Presenter> implements LoginContract.View<LoginContract.Presenter> {
    /**
     * Splash layer drawn over the login layout; the circular reveal shrinks this view, and it is
     * set to GONE once the reveal ends.
     */
    private ViewGroup mLoginLayout;
    private ViewGroup mSplashLayout;
    private PCTextView mUserName;
    private PCTwoDotAnimationView mTwoDotAnimationView;
    /**
     * Reveal centre in pixels, relative to the splash layout; setAnimParams fills it before the
     * reveal runs.
     */
    private int revealX;
    private int revealY;
    /**
     * Reusable buffer for the on-screen position of the user name label.
     */
    private int[] location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_login);
        AccessibilityUtils.checkAllViewsForDDAFixes(findViewById(R.id.login_layout));
        // The presenter is not held in a field here; its constructor takes this view and calls
        // attach() itself.
        new LoginPresenter(this, AuthRepository.getInstance());
    }

    @Override
    public void initComponents() {
        pcToolbar = findViewById(R.id.login_screen_toolbar);
        configureToolbarWithNav(pcToolbar, PCToolbarType.TOOLBAR_CLOSE, this::onBackPressed);
        mSplashLayout = findViewById(R.id.splash_layout);
        mLoginLayout = findViewById(R.id.login_layout);
        mTwoDotAnimationView = findViewById(R.id.two_dot_animation_view);
        mUserName = findViewById(R.id.user_name);
        mPasscode1 = findViewById(R.id.passcode1);
        mPasscode2 = findViewById(R.id.passcode2);
        mPasscode3 = findViewById(R.id.passcode3);
        mPasscode4 = findViewById(R.id.passcode4);
        mPasscode5 = findViewById(R.id.passcode5);
        // The boxes only display digits; they are kept unfocusable so input comes only through the
        // numeric keyboard.
        mPasscode1.setFocusable(false);
        mPasscode2.setFocusable(false);
        mPasscode3.setFocusable(false);
        mPasscode4.setFocusable(false);
        mPasscode5.setFocusable(false);
        mPCNumericKeyboard = findViewById(R.id.numeric_keyboard_passcode);
        // The keyboard listener is created with this activity so key presses reach it; the extra
        // button is relabelled Clear, and the presenter's onKeyboardExtraClicked clears the
        // passcode.
        mPCNumericKeyboard.addClickListener(mPCNumericKeyboard.createKeyboardListener(this));
        mPCNumericKeyboard.setExtraButtonText(getString(R.string.clear));
    }

    @Override
    public void setUserName(String userName) {
        mUserName.setText(getString(R.string.hi_user, userName));
    }

    @Override
    public void launchReRegistration() {
        startActivity(new Intent(this, ReRegActivity.class));
        finish();
    }

    @Override
    public void onStop() {
        // The presenter is told before super.onStop, so any entered digits are wiped whenever the
        // screen stops.
        presenter.onStopCalled();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the toolbar close button end up here; the presenter answers
        // with setResultCancelAndFinish.
        presenter.onBackPressed();
    }

    @Override
    public void navigateToHomeScreen(String apiUrl) {
        Intent intent = new Intent(this, WebFeatureLauncherActivity.class);
        intent.putExtra("feature_url", apiUrl);
        startActivity(intent);
        // RESULT_OK is set before finish so the starting activity learns that login succeeded.
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void launchLoginHelpScreen() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    @Override
    public void setResultCancelAndFinish() {
        setResult(RESULT_CANCELED, new Intent());
        this.finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The presenter calls animateScreen only on the first gain of focus, so the reveal plays
        // once per presenter.
        presenter.onWindowFocusedChanged(hasFocus);
    }

    @Override
    public void animateScreen() {
        location = new int[2];
        setAnimParams();
        mLoginLayout.setVisibility(View.INVISIBLE);
        mSplashLayout.setVisibility(View.VISIBLE);
        // The reveal must wait for the next global layout pass, when view sizes are known; the
        // listener removes itself so the reveal starts only once.
        ViewTreeObserver viewTreeObserver = mLoginLayout.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    revealActivity(revealX, revealY);
                    mLoginLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    private void revealActivity(int x, int y) {
        // Starting 10% past the larger side makes the circle cover the whole layout; for a
        // 1080x1920 layout the start radius is 2112.
        float finalRadius = (float) (Math.max(mSplashLayout.getWidth(), mSplashLayout.getHeight()) * 1.1);

        // create the animator for this view (the end radius is zero)
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(mSplashLayout, x, y, finalRadius, 0);
        circularReveal.setDuration(AppConstants.CIRCULAR_ANIMATION_DURATION);

        circularReveal.setInterpolator(new AccelerateInterpolator());

        circularReveal.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the shrink ends, the splash is taken out of layout and the two-dot
                // animation starts.
                mSplashLayout.setVisibility(View.GONE);
                mTwoDotAnimationView.animateLeftThenRightCircles();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}
        });
        // The login layout becomes visible just before the start, so it shows through as the
        // splash circle shrinks.
        mLoginLayout.setVisibility(View.VISIBLE);
        circularReveal.start();
    }

    private void setAnimParams() {
        // Both positions are screen coordinates, so subtracting the splash origin gives a point in
        // the splash layout's own coordinates, which is what createCircularReveal expects.
        mUserName.getLocationOnScreen(location);
        int[] splashLocation = new int[2];
        mSplashLayout.getLocationOnScreen(splashLocation);
        // Centre of the user name, relative to the splash layout. For example, a view at x 100
        // and 300 wide gives 100 + 150 = 250.
        revealX = location[0] - splashLocation[0] + mUserName.getWidth() / 2;
        revealY = location[1] - splashLocation[1] + mUserName.getHeight() / 2;
    }
}
