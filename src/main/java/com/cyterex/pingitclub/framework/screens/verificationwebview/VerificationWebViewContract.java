package com.cyterex.pingitclub.framework.screens.verificationwebview;

import com.cyterex.pingitclub.framework.mvp.BasePresenterInterface;
import com.cyterex.pingitclub.framework.mvp.BaseViewInterface;

/**
 * Calls between VerificationWebViewActivity and VerificationWebViewPresenter.
 */
public class VerificationWebViewContract {

    interface View extends BaseViewInterface<Presenter> {

        void initComponents();

        /**
         * Called when finishing the flow so the WebView can be stopped immediately.
         */
        void stopLoading();

        /**
         * Sets an OK result with the given URL for the parent activity and finishes current activity.
         *
         * @param data URL that ended the flow.
         */
        void setResultOkAndFinish(String data);

        /**
         * The result Intent carries no URL.
         */
        void setResultCancelAndFinish();

        void setScreenLock();

        void disableScreenLock();

        /**
         * Returns the Base64 HTML from the "content" extra, or null.
         */
        String getWebContent();

        /**
         * Expects Base64 text, which the implementation decodes as UTF-8 HTML.
         */
        void loadBase64Contents(String data);
    }

    interface Presenter extends BasePresenterInterface {

        boolean onWebViewClientShouldOverrideUrlLoading(String url);

        void onBackButtonPressed();
    }
}
