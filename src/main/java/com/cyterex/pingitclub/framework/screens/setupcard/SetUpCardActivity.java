/*
 * Shows the card set-up screen: each time the window gains focus, a splash layer shrinks in a
 * circle centred on the logo image, and a button then leads on to choosing a passcode. Creating
 * the presenter in onCreate calls setPresenter, whose start call runs initComponents, so views are
 * bound before any focus event arrives. animateScreen measures positions, swaps layer visibility
 * and waits for the next layout pass before starting the reveal.
 */
package com.cyterex.pingitclub.framework.screens.setupcard;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.components.view.button.PCButton;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbar;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarType;
import com.cyterex.pingitclub.framework.screens.passcode.registration.choosepasscode.ChoosePasscodeActivity;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;
import com.cyterex.pingitclub.framework.util.AppConstants;

public class SetUpCardActivity extends BaseActivity implements com.cyterex.pingitclub.framework.screens.setupcard.SetUpCardContract.View {

    private SetUpCardContract.Presenter mPresenter;

    private ViewGroup mSplashLayout;
    private ViewGroup mSetUpCardLayout;
    private View mLogoImg;
    /**
     * Screen position of the logo, allocated in animateScreen and filled by setAnimParams.
     */
    private int[] location;
    /**
     * Reveal centre in the splash layout's own coordinates, written by setAnimParams and read when
     * the layout listener fires.
     */
    private int revealX;
    private int revealY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_set_up_card);
        AccessibilityUtils.checkAllViewsForDDAFixes(findViewById(R.id.set_up_card_layout));
        // Constructing the presenter is enough here: its constructor calls setPresenter on this
        // view, which stores it and starts it.
        new SetUpCardPresenter(this);
    }

    @Override
    public void setPresenter(SetUpCardContract.Presenter presenter) {
        mPresenter = presenter;
        // Starting here, inside the presenter's construction, runs initComponents and the
        // inactivity and background timer setup before onCreate returns.
        mPresenter.start();
    }

    @Override
    public void initComponents() {
        PCToolbar toolbar = findViewById(R.id.set_up_card_toolbar);
        // The close icon routes to onBackPressed, the same path the home menu item takes below.
        configureToolbarWithNav(toolbar, PCToolbarType.TOOLBAR_CLOSE, this::onBackPressed);
        AccessibilityUtils.markAsHeading(findViewById(R.id.page_header));

        mSplashLayout = findViewById(R.id.splash_layout);
        mSetUpCardLayout = findViewById(R.id.set_up_card_layout);
        mLogoImg = findViewById(R.id.set_up_card_image);

        PCButton setUpCardBtn = findViewById(R.id.set_up_card_btn);
        setUpCardBtn.setOnClickListener(v -> mPresenter.onSetUpCardClicked());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void navigateToChoosePassCodeScreenAndFinish() {
        Intent intent = new Intent(this, ChoosePasscodeActivity.class);
        intent.putExtra("is_presented_modaly", true);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving the passcode screen does
        // not return here.
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // mPresenter is already set during onCreate; the animation replays each time focus is
        // regained, not just once.
        mPresenter.onWindowFocusedChanged(hasFocus);
    }

    //region ----------------------------- ANIMATION -------------------------------------

    @Override
    public void animateScreen() {
        location = new int[2];

        setAnimParams();
        //make set up card layout invisible
        mSetUpCardLayout.setVisibility(View.INVISIBLE);
        //show splash layout
        mSplashLayout.setVisibility(View.VISIBLE);

        ViewTreeObserver observer = mSetUpCardLayout.getViewTreeObserver();
        // Adding a listener to a dead observer throws, so the reveal is only scheduled while the
        // observer is alive.
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            revealActivity(revealX, revealY);
                            // Removing the listener after the first pass limits the reveal to one
                            // run per animateScreen call, since later layout passes would
                            // otherwise restart it.
                            mSetUpCardLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }

    private void revealActivity(int x, int y) {
        // The start radius is 110% of the splash's longer side; a 1080×1920 splash gives 1920 ×
        // 1.1 = 2112.0.
        float finalRadius = (float) (Math.max(mSplashLayout.getWidth(), mSplashLayout.getHeight()) * 1.1);
        // create the animator for the splash view (it shrinks from the full radius down to zero)
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(mSplashLayout, x, y, finalRadius, 0);
        circularReveal.setDuration(AppConstants.CIRCULAR_ANIMATION_DURATION);
        circularReveal.setInterpolator(new AccelerateInterpolator());

        // hide the splash view once the animation has ended
        circularReveal.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE drops the splash from layout and touch handling once the circle has shrunk
                // away.
                mSplashLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The card layout becomes visible right before the shrink begins, while the full-radius
        // splash is still shown.
        mSetUpCardLayout.setVisibility(View.VISIBLE);
        circularReveal.start();
    }

    private void setAnimParams() {
        //location of the image on the screen
        mLogoImg.getLocationOnScreen(location);
        // Screen coordinates of both views are needed because the reveal centre must be in the
        // splash layout's own coordinate space.
        int[] splashLocation = new int[2];
        mSplashLayout.getLocationOnScreen(splashLocation);
        //center of the revealing circle, relative to the splash layout
        revealX = location[0] - splashLocation[0] + mLogoImg.getWidth() / 2;
        // Centre is the top-left corner relative to the splash plus half the size, using integer
        // division. For example, relative location (100, 300) and size 200×120 give (200, 360).
        revealY = location[1] - splashLocation[1] + mLogoImg.getHeight() / 2;
    }
    //endregion
}
