/*
 * Declares the card set-up screen's view and presenter interfaces: the view binds widgets,
 * animates and navigates, and the presenter reacts to focus and button clicks.
 */
package com.cyterex.pingitclub.framework.screens.setupcard;

import com.cyterex.pingitclub.framework.mvp.BasePresenterInterface;
import com.cyterex.pingitclub.framework.mvp.BaseViewInterface;

public class SetUpCardContract {

    interface View extends BaseViewInterface<Presenter> {

        void initComponents();

        void navigateToChoosePassCodeScreenAndFinish();

        void animateScreen();
    }

    interface Presenter extends BasePresenterInterface {

        void onWindowFocusedChanged(boolean hasFocus);

        void onSetUpCardClicked();
    }
}
