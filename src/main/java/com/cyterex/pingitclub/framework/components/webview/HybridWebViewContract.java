/*
 * Pairs the view and presenter interfaces of the hybrid web screen. The view renders the page,
 * shows spinners and dialogs, clears cache and injects scripts. The presenter receives back-key,
 * URL-load, keyboard, PIN and activity-result events and decides what the view does. The view is
 * handed its presenter through the BaseViewInterface type parameter.
 */
package com.cyterex.pingitclub.framework.components.webview;

import com.cyterex.pingitclub.framework.datamodel.DomainData;
import com.cyterex.pingitclub.framework.mvp.BaseViewInterface;
import com.cyterex.pingitclub.framework.screens.pinview.listener.DDAWarningDialogListener;

/**
 * Contract class for Hybrid View flow.
 */
public class HybridWebViewContract {

    interface View extends BaseViewInterface<Presenter> {
        void loadWebContentUrl(String feature_url);

        void showErrorDialog(String title, String message);

        void closeFeature();

        void showLoadingSpinner(boolean show);

        DomainData getDomainData();

        void clearWebViewCache();

        void injectJavaScriptIntoWebView(String data);

        void displayAccessibilityWarningDialog(DDAWarningDialogListener ddaWarningDialogListener);

        void displayPINDialog(String pin);

        void cancelDialogTimer();

        void setWebContentsDebuggingEnabled(boolean enable);
    }

    interface Presenter {
        void start();

        boolean onBackKeyPressed();

        /**
         * Its boolean result becomes the WebView client's shouldOverrideUrlLoading answer, so true
         * means the URL was consumed rather than navigated to.
         */
        boolean onUrlLoadRequested(String url, String scheme, String host);

        void onCloseLoadingSpinnerRequested();

        void onHideKeyboard();

        void onShowKeyboard(int heightDifference);

        void onViewPinConfirmed();

        void onActivityResultReceived(int requestCode, int resultCode, String response);

        void onViewPinExpired();
    }
}
