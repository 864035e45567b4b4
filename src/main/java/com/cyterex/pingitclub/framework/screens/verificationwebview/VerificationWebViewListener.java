package com.cyterex.pingitclub.framework.screens.verificationwebview;

/**
 * Callbacks the WebView clients forward to; VerificationWebViewActivity implements them.
 */
interface VerificationWebViewListener {
    /**
     * Called when a URL is about to be loaded in the WebView.
     * @param url       URL
     * @return true if the URL was handled and the WebView should not load it.
     */
    boolean onURLOverrideRequested(String url);

    /**
     * To keep the track of the WebView progress.
     * @param newProgress WebView Loading Progress
     */
    void onFlowProgressChanged(int newProgress);

    /**
     * Called when the WebView reports an SSL error.
     */
    void onSSLError();
}
