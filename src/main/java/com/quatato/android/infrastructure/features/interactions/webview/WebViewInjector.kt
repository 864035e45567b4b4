package com.quatato.android.infrastructure.features.interactions.webview

import android.webkit.WebView

/**
 * Interface for injecting behavior to track WebViews.
 */
internal interface WebViewInjector {
    /**
     * Used to inject tracking and instrumentation behavior on [webView].
     *
     * @param webView The WebView to be instrumented.
     */
    fun inject(webView: WebView)

    /**
     * Used to remove injections associated to [webView].
     *
     * @param webView The WebView to for which injections are to be removed.
     */
    fun removeInjection(webView: WebView)
}
