/*
 * Extends SecureWebViewClient to time each page load, pass SSL errors on and leave every
 * navigation decision to a listener. onPageStarted records a start time, and onPageFinished
 * subtracts it to log the load time before asking the listener to close the loading spinner.
 * shouldOverrideUrlLoading returns whatever the listener's handleUrlLoading returns, so a true
 * result keeps the WebView from loading that URL itself.
 */
package com.cyterex.pingitclub.framework.components.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.cyterex.pingitclub.framework.util.SDKLog;

/**
 * Hybrid webview client class to control all the webview callback.
 */
public class HybridWebViewClient extends SecureWebViewClient {

    private final String TAG = HybridWebViewClient.class.getSimpleName();
    /**
     * Overwritten on every onPageStarted, so if page loads overlap, the logged time is measured
     * from the latest start.
     */
    private long mPageLoadStartTime = 0L;
    private final HybridWebViewClientInteractionListener mHybridWebViewClientInteractionListener;

    public HybridWebViewClient(HybridWebViewClientInteractionListener hybridWebViewClientInteractionListener) {
        mHybridWebViewClientInteractionListener = hybridWebViewClientInteractionListener;
    }

    @Override
    public void onSSLErrorReceived() {
        mHybridWebViewClientInteractionListener.onSSLError();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mPageLoadStartTime = System.currentTimeMillis();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // For example, a start at 1000 ms and a finish at 1450 ms logs 450.
        long pageLoadRunTime = System.currentTimeMillis() - mPageLoadStartTime;
        SDKLog.debug(TAG, "Page load time is " + pageLoadRunTime);
        mHybridWebViewClientInteractionListener.closeLoadingSpinnerCalled();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return mHybridWebViewClientInteractionListener.handleUrlLoading(request.getUrl());
    }

    public interface HybridWebViewClientInteractionListener {
        void closeLoadingSpinnerCalled();

        void onSSLError();

        boolean handleUrlLoading(Uri url);
    }
}
