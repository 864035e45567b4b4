package com.cyterex.pingitclub.framework.screens.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.application.ApplicationController;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.passcode.data.ConfigRepository;
import com.cyterex.pingitclub.framework.screens.passcode.login.LoginActivity;
import com.cyterex.pingitclub.framework.screens.setupcard.SetUpCardActivity;

/**
 * In the PingitClub SDK, this class will behave like an Initialization Activity.
 * It will also act as a Splash screen. After the Splash screen is loaded, either the Login
 * or the Set up card screen will be loaded.
 */
public class SDKLauncherActivity extends BaseActivity implements SDKLauncherContract.View {

    private final int REQUEST_ALL_PERMISSIONS = 101;

    private final String[] PERMISSIONS_REQUIRED = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private Handler mSplashHandler;
    private Runnable mSplashRunnable;
    private SDKLauncherContract.Presenter mPresenter;

    /**
     * On create method will set the status bar color. This screen will set the presenter instance.
     * Also the app controller instance will be initialized.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created inside onCreate. Its constructor calls setPresenter, which runs
        // start() before onCreate returns. ApplicationController must already be initialized at
        // that point, because start() may call initializeContainer().
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.c2));
        setContentView(R.layout.pc_activity_ferguson_home);
        ApplicationController.initialize(SDKLauncherActivity.this);
        // The instance is not kept here. The activity holds it through setPresenter, which the
        // constructor calls.
        new SDKLauncherPresenter(this, AuthRepository.getInstance(), ConfigRepository.getInstance());
    }

    /**
     * Method to check if permissions are granted.
     *
     * @return true if all permissions are granted, false otherwise.
     */
    @Override
    public boolean allPermissionsGranted() {
        for (String permission : PERMISSIONS_REQUIRED) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Request permissions
     */
    @Override
    public void requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_REQUIRED, REQUEST_ALL_PERMISSIONS);
    }

    /**
     * Method to show a common dialog where a dialog with a single button OK will be there with title and body text.
     */
    @Override
    public void showErrorDialog(String title, String detail) {
        // The config answer can come after the user has pressed back; a finishing launcher shows
        // no dialog.
        if (isFinishing()) {
            return;
        }
        // Pressing OK both dismisses the dialog and closes the launcher, so any error here ends
        // the feature.
        showOKDialog(title, detail, false, (dialog, which) -> {
            dismissDialog();
            finish();
        });

    }

    /**
     * Returns whether it is a forground timeout scenario or not.
     */
    @Override
    public boolean getIsForegroundTimeout() {
        // Defaults to false when the launching intent carries no such extra.
        return getIntent().getBooleanExtra("foreground_timeout", false);
    }

    @Override
    public void closeFeature() {
        finish();
    }

    /**
     * @return true if the app has been restarted.
     */
    @Override
    public boolean getIsRestartApp() {
        // Defaults to false when the extra is absent. When true, the presenter skips the config
        // call and the splash delay.
        return getIntent().getBooleanExtra("restart_app", false);
    }

    /**
     * Setup a timer and navigate the user to relevant screen.
     */
    @Override
    public void setUpSplashTimer() {
        // The config can arrive after the user has pressed back, which stopped no timer yet; a
        // finishing launcher starts none and opens no screen.
        if (isFinishing()) {
            return;
        }
        mSplashHandler = new Handler();
        mSplashRunnable = () -> mPresenter.onSplashTimerElapsed();
        // Navigation happens one second (1000 ms) after the config has been stored.
        mSplashHandler.postDelayed(mSplashRunnable, 1000);
    }

    /**
     * Navigate the user to set up card screen. Current activity will be closed in the same time.
     */
    @Override
    public void navigateToSetUpCardScreenAndFinish() {
        Intent intent = new Intent(this, SetUpCardActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.pc_fade_in_login, R.anim.pc_fade_out_login);
        ActivityCompat.startActivity(this, intent, options.toBundle());
        finish();
    }

    /**
     * Navigate the user to the login screen. Current activity will be closed in the same time.
     */
    @Override
    public void navigateToLoginScreen() {
        // Also finishes the launcher, although unlike the set-up card method the name does not say
        // so.
        Intent intent = new Intent(this, LoginActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.pc_fade_in_login, R.anim.pc_fade_out_login);
        ActivityCompat.startActivity(this, intent, options.toBundle());
        finish();
    }

    /**
     * Lets the presenter handle the back press before the default behaviour.
     *
     * @see SDKLauncherPresenter#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // Stops the pending splash callback before super.onBackPressed() finishes the screen.
        // Otherwise the timer could still navigate after the user has left.
        mPresenter.onBackPressed();
        super.onBackPressed();
    }

    /**
     * To cancel the splash screen timer
     */
    @Override
    public void stopSplashTimer() {
        // Safe to call when the timer was never started or was already stopped. The runnable is
        // then null and nothing is removed.
        if (mSplashRunnable != null) {
            mSplashHandler.removeCallbacks(mSplashRunnable);
            mSplashRunnable = null;
        }
        mSplashHandler = null;
    }

    /**
     * Method to show a dialog showing the app timeout message.
     *
     * @see #getIsForegroundTimeout()
     */
    @Override
    public void showAppTimeOutDialog() {
        showOKDialog(null, getString(R.string.time_out_message), false, (dialog, which) -> mPresenter.onTimeoutOkButtonClicked());
    }

    /**
     * Method to set the presenter
     *
     * @param presenter presenter instance
     */
    @Override
    public void setPresenter(SDKLauncherContract.Presenter presenter) {
        // Setting the presenter immediately starts it, so start() runs during the presenter's
        // construction.
        mPresenter = presenter;
        mPresenter.start();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial of READ_PHONE_STATE (the first result, and the one permission the container
        // requires), or an empty result from an interrupted request, closes the launcher instead of
        // continuing the start-up.
        if (requestCode == REQUEST_ALL_PERMISSIONS) {
            // An interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.onRequestPermissionGranted();
            } else {
                // TODO: Check the appropriate way in which we need to handle the denied permission.
                finish();
            }
        }
    }

    @Override
    public void initializeContainer() {
        // Called after all requested permissions are granted on the initial check, or after
        // READ_PHONE_STATE is granted on the request-result path.
        ApplicationController.getInstance().initializeFergusonContainer();
    }
}
