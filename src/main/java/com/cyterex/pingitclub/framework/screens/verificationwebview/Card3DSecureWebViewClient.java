package com.cyterex.pingitclub.framework.screens.verificationwebview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.cyterex.pingitclub.framework.components.webview.SecureWebViewClient;
import com.cyterex.pingitclub.framework.util.SDKLog;

/**
 * The Card3DSecureWebViewClient receives notifications from the WebView
 * and forwards URL loading and SSL error events to the VerificationWebViewListener.
 */
public class Card3DSecureWebViewClient extends SecureWebViewClient {

    private final String TAG = "Card3DSecureWebViewClient";
    private final VerificationWebViewListener verificationWebViewListener;

    /**
     * @param verificationWebViewListener listener for WebView callbacks.
     */
    Card3DSecureWebViewClient(VerificationWebViewListener verificationWebViewListener) {
        super();
        this.verificationWebViewListener = verificationWebViewListener;
    }

    /**
     * Gives the host application a chance to take control when a URL is about to be loaded in the current WebView.
     *
     * @param webView     WebView
     * @param request     Web Resource Request
     * @return True if the host application wants to leave the current WebView and handle the url itself,
     * otherwise return false
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        SDKLog.debug(TAG, "shouldOverrideUrlLoading");
        // The full URL is passed on so the listener can match parts of it.
        String url = request.getUrl().toString();
        // The listener's answer is returned unchanged: true stops the WebView loading this URL,
        // false lets it load.
        return verificationWebViewListener.onURLOverrideRequested(url);
    }

    @Override
    public void onSSLErrorReceived() {
        // Overrides the SecureWebViewClient hook; this class only notifies the listener.
        verificationWebViewListener.onSSLError();
    }
}
