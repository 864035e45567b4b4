package com.cyterex.pingitclub.framework.screens.verificationwebview;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.mvp.BasePresenter;

/**
 * The VerificationWebViewPresenter responsible for the business logic
 * for the VerificationWebViewActivity.
 */
public class VerificationWebViewPresenter extends BasePresenter
        implements VerificationWebViewContract.Presenter {

    private final VerificationWebViewContract.View mView;

    public VerificationWebViewPresenter(VerificationWebViewContract.View view) {
        super(Session.getInstance());
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Content is read and the screen lock is set before the page loads, so the screen stays
        // lit during the whole flow.
        String webContent = mView.getWebContent();
        mView.setScreenLock();

        mView.initComponents();
        mView.loadBase64Contents(webContent);

        //Register and implement the ticking of the inactivity timer
        registerInactivityCallback(session.getSessionConfig().getSessionTimeout());
        //Register and implement the ticking of the background timer
        setBackgroundInactiveTime(session.getSessionConfig().getBackgroundTimeout());
    }

    @Override
    public boolean onWebViewClientShouldOverrideUrlLoading(String url) {
        boolean isPoppedUpMode = isBarclaysAcceptUrl(url);
        if (isPoppedUpMode) {
            // Stops the load before finishing so the matched page is not rendered. Returning true
            // also stops the WebView loading it.
            mView.stopLoading();
            // The screen-on flag is cleared only after one display timeout, not immediately.
            mView.disableScreenLock();
            // Accept, decline, exception and cancel URLs all return RESULT_OK, so the caller tells
            // them apart by the URL.
            mView.setResultOkAndFinish(url);
        }
        return isPoppedUpMode;
    }

    @Override
    public void onBackButtonPressed() {
        mView.disableScreenLock();
        mView.setResultCancelAndFinish();
    }

    /**
     * Checks if the link contains one of the configured top up accept, decline,
     * exception or cancel URLs, or "barclays.accept".
     *
     * @param url
     * @return true if any is found and false if none are found.
     */
    private boolean isBarclaysAcceptUrl(String url) {
        // Uses substring matching, so a URL that contains any configured value matches.
        boolean isPoppedUpMode = false;

        // Here the intent of checking for each url is to determine the state of the webview loaded page
        final String acceptUrl = session.getSessionConfig().getConfigValue("topUpAcceptUrl");
        final String declineUrl = session.getSessionConfig().getConfigValue("topUpDeclineUrl");
        final String expiredUrl = session.getSessionConfig().getConfigValue("topUpExceptionUrl");
        final String exitUrl = session.getSessionConfig().getConfigValue("topUpCancelUrl");

        // Each config value must be non-null, because String.contains throws NullPointerException
        // on null.
        if (url.contains(acceptUrl) || url.contains(declineUrl)
                || url.contains(expiredUrl) || url.contains(exitUrl) || url.contains("barclays.accept")) {
            //topup(add card) flow is completed at this point
            isPoppedUpMode = true;
        }
        return isPoppedUpMode;
    }
}
