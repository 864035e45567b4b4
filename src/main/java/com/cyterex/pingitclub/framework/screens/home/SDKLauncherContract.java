/*
 * Links the launcher view and its presenter: the presenter reads permission and intent-extra state
 * from the view, then drives container setup, the splash timer, dialogs and navigation, and the
 * view calls back on timer expiry, timeout OK, granted permissions and back.
 */
package com.cyterex.pingitclub.framework.screens.home;

import com.cyterex.pingitclub.framework.mvp.BasePresenterInterface;
import com.cyterex.pingitclub.framework.mvp.BaseViewInterface;

public class SDKLauncherContract {

    interface View extends BaseViewInterface<Presenter> {

        boolean allPermissionsGranted();

        void requestPermissions();

        void showErrorDialog(String title, String message);

        boolean getIsForegroundTimeout();

        void closeFeature();

        boolean getIsRestartApp();

        void setUpSplashTimer();

        void navigateToSetUpCardScreenAndFinish();

        void navigateToLoginScreen();

        void stopSplashTimer();

        void showAppTimeOutDialog();

        /**
         * The presenter calls this just before fetching config or re-navigating on restart, on
         * both the initial all-granted path and the permission-result path.
         */
        void initializeContainer();
    }

    interface Presenter extends BasePresenterInterface {

        void onSplashTimerElapsed();

        void onTimeoutOkButtonClicked();

        void onRequestPermissionGranted();

        void onBackPressed();
    }
}
