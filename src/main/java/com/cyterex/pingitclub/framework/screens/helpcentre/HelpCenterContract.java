package com.cyterex.pingitclub.framework.screens.helpcentre;

import com.cyterex.pingitclub.framework.mvp.BasePresenterInterface;
import com.cyterex.pingitclub.framework.mvp.BaseViewInterface;

/**
 * The type Help center contract.
 */
public class HelpCenterContract {

    /**
     * The interface View.
     */
    public interface View extends BaseViewInterface<Presenter> {

        /**
         * This loads the help centre page into the activity.
         */
        void navigateToHelpCentre();

    }

    /**
     * The interface Presenter.
     */
    public interface Presenter extends BasePresenterInterface {
        /**
         * Runs when the view receives its presenter.
         */
        @Override
        void start();
    }
}
