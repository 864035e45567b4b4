package com.cyterex.pingitclub.framework.components.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * A WebView that starts each load or post only after a reachability request to the same URL
 * succeeds.
 */
public class SecureWebView extends WebView {
    private SecureWebViewClient mWebViewClient;

    public SecureWebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public SecureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    public SecureWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        // JavaScript must stay enabled for the injected event scripts. File access, app cache and
        // the HTTP cache are off, so content comes from the network, and form input is not saved.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(false);
        getSettings().setAppCacheEnabled(false);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setSaveFormData(false);
    }

    /**
     * Overriding postUrl to network reachability check on specified server.
     * If check is successful, load the specified url, otherwise the client is notified of the error.
     * @param url URL of the request
     * @param postData the `x-www-form-urlencoded` data to be posted to the URL
     */
    @Override
    public final void postUrl(String url, byte[] postData) {
        // Send handshake request to given URL
        SecureWebUtils.sendHandshakeRequest(mWebViewClient, url, () -> {
            // The post runs later, from the success callback, so postUrl returns before anything
            // is sent. The method is final, so subclasses cannot skip the check.
            super.postUrl(url, postData);
        });
    }

    /**
     * Overriding loadUrl to network reachability check on specified server.
     * If check is successful, load the specified Url, otherwise the client is notified of the error.
     * @param url URL of the request.
     */
    @Override
    public void loadUrl(String url) {
        // Send handshake request to given URL
        SecureWebUtils.sendHandshakeRequest(mWebViewClient, url, () -> {
            // The load starts only after the check succeeds, so loadUrl returns before loading
            // begins.
            super.loadUrl(url);
        });
    }

    /**
     * Overriding loadUrl to network reachability check on specified server.
     * If check is successful, load the specified Url, otherwise the client is notified of the error.
     * @param url URL of the request.
     * @param additionalHttpHeaders : Map containing new headers to load the url.
     */
    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Send handshake request to given URL
        SecureWebUtils.sendHandshakeRequest(mWebViewClient, url, () -> {
            super.loadUrl(url, additionalHttpHeaders);
        });
    }

    @Override
    public final void setWebViewClient(WebViewClient client) {
        // Only a SecureWebViewClient is accepted, and any other client type throws
        // ClassCastException here. Set the client before the first load so a failed check has a
        // client to notify.
        mWebViewClient = (SecureWebViewClient) client;
        super.setWebViewClient(mWebViewClient);
    }
}
