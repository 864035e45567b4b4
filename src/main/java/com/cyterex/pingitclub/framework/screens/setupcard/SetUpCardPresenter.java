package com.cyterex.pingitclub.framework.screens.setupcard;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.mvp.BasePresenter;

/**
 * The SetUpCardPresenter responsible for the business logic
 * for the SetUpCardActivity.
 */
public class SetUpCardPresenter extends BasePresenter implements SetUpCardContract.Presenter {

    private final SetUpCardContract.View mView;

    /**
     * setPresenter immediately triggers start(), which uses mView, so mView must be assigned
     * first.
     */
    public SetUpCardPresenter(SetUpCardContract.View view) {
        super(Session.getInstance());
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.initComponents();
        //Register and implement the ticking of the inactivity timer
        registerInactivityCallback(session.getSessionConfig().getSessionTimeout());
        //Register and implement the ticking of the background timer
        setBackgroundInactiveTime(session.getSessionConfig().getBackgroundTimeout());

    }

    @Override
    public void onSetUpCardClicked() {
        mView.navigateToChoosePassCodeScreenAndFinish();
    }

    @Override
    public void onWindowFocusedChanged(boolean hasFocus) {
        // Only focus gains start the animation; losing focus does nothing.
        if (hasFocus) mView.animateScreen();
    }
}
