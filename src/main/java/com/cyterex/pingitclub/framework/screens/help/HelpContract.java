package com.cyterex.pingitclub.framework.screens.help;

import com.cyterex.pingitclub.framework.mvp.BasePresenterInterface;
import com.cyterex.pingitclub.framework.mvp.BaseViewInterface;

/**
 * MVP methods for Help Screen.
 */
public class HelpContract {
    /**
     * Package-private, so only classes in this package can implement or use this contract.
     */
    interface View extends BaseViewInterface<Presenter> {
        /**
         * Initialise the UI components from xml and assigns listeners.
         */
        void initComponents();

        /**
         * Launch the Help Centre web page within App
         */
        void navigateToHelpCentre();

        /**
         * Restart SDK.
         */
        void restartAppAndRebuildConfigs();
    }

    /**
     * These callbacks are invoked from the view's button click listeners.
     */
    interface Presenter extends BasePresenterInterface {
        /**
         * Handle forgotten pass selection.
         */
        void onForgottenPassClicked();

        /**
         * Handle help centre selection.
         */
        void onHelpCentreClicked();


    }
}
