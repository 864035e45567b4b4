/*
 * Handles WebView certificate errors by logging the reason and always cancelling the load.
 * Subclasses must implement onSSLErrorReceived, which SecureWebUtils calls when its reachability
 * request fails.
 */
package com.cyterex.pingitclub.framework.components.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyterex.pingitclub.framework.util.SDKLog;

public abstract class SecureWebViewClient extends WebViewClient {
    private final String TAG = "SecureWebViewClient";

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Only these four error kinds get a log message, and any other kind falls through
        // unlogged.
        switch (error.getPrimaryError()) {
            case SslError.SSL_EXPIRED:
                SDKLog.error(TAG, "Certificate has expired.");
                break;
            case SslError.SSL_NOTYETVALID:
                SDKLog.error(TAG, "Certificate is not yet valid.");
                break;
            case SslError.SSL_IDMISMATCH:
                SDKLog.error(TAG, "Certificate hostname mismatch.");
                break;
            case SslError.SSL_UNTRUSTED:
                SDKLog.error(TAG, "CA is not trusted.");
                break;
        }
        // The load is cancelled for every error kind, so a page with any certificate problem never
        // loads.
        handler.cancel();
    }

    public abstract void onSSLErrorReceived();
}
