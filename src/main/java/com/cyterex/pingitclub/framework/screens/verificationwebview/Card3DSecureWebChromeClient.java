/*
 * Passes each WebView loading-progress update, a percentage from 0 to 100, unchanged to the
 * listener given at construction; the verification screen uses it to hide its progress bar.
 */
package com.cyterex.pingitclub.framework.screens.verificationwebview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 *  The Card3DSecureWebChromeClient forwards the WebView load progress
 *  to the VerificationWebViewListener.
 */
class Card3DSecureWebChromeClient extends WebChromeClient {
    private final VerificationWebViewListener verificationWebViewListener;

    Card3DSecureWebChromeClient(VerificationWebViewListener verificationWebViewListener) {
        this.verificationWebViewListener = verificationWebViewListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        verificationWebViewListener.onFlowProgressChanged(newProgress);
    }
}
