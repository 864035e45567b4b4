/*
 * Wraps a WebView's existing chrome client and view client in Quatato decorators, so the WebView's
 * callbacks pass through them, and can later disconnect the view-client decorator from state.
 * inject moves the work to the main thread. doInject then installs the chrome client before the
 * view client. Each step first checks whether a decorator is already installed. Failures inside
 * the injection steps are logged, not thrown.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.util.isMainThread
import com.quatato.sdk.state.disconnectFromState
object DecoratingWebViewInjector : WebViewInjector {
  override fun inject(webView: WebView) {
    // Nothing is injected at API level N_MR1 (25) or below, so only API 26 and later get decorated
    // clients.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
      if (isMainThread()) {
        doInject(webView)
      } else {
        // Off the main thread the work is posted to the main looper, so inject returns before the
        // clients are replaced.
        val handler = Handler(Looper.getMainLooper())
        handler.post { doInject(webView) }
      }
    }
  }

  override fun removeInjection(webView: WebView) {
    try {
      // Whatever client is installed at this moment is disconnected from state; if locating it
      // throws, the error is only logged.
      webView.locateWebViewClient().disconnectFromState()
    } catch (ex: Exception) {
      OneInternalProvider.getLogger()
        .log(WebViewCode.ERROR_REMOVING_INJECTION_FROM_WEBVIEW, ex)
    }
  }

  private fun doInject(webView: WebView) {
    try {
      injectChromeClient(webView)
      injectViewClient(webView)
    } catch (ex: Exception) {
      OneInternalProvider.getLogger().log(WebViewCode.ERROR_INJECTING_INTO_WEBVIEW, ex)
    }
  }

  private fun injectViewClient(webView: WebView) {
    try {
      val webViewClient = webView.locateWebViewClient()
      // The type check stops a repeated inject from wrapping the decorator inside another
      // decorator.
      if (webViewClient !is QuatatoWebViewClient) {
        val decoratingWebViewClient = QuatatoWebViewClient(webView, webViewClient)
        webView.injectWebViewClient(decoratingWebViewClient)
        // When the parent's listener reports this webView as the child, this decorator is
        // disconnected from state.
        webView.setupParentOnHierarchyChangeListener { _, child ->
          if (child == webView) {
            decoratingWebViewClient.disconnectFromState()
          }
        }
      }
    } catch (ex: Exception) {
      OneInternalProvider.getLogger().log(WebViewCode.ERROR_INJECTING_VIEW_CLIENT, ex)
    }
  }

  private fun injectChromeClient(webView: WebView) {
    try {
      val webChromeClient = webView.locateWebChromeClient()
      if (webChromeClient !is QuatatoWebChromeClient) {
        webView.injectWebChromeClient(QuatatoWebChromeClient(webChromeClient))
      }
    } catch (ex: NoSuchMethodError) {
      OneInternalProvider.getLogger().log(WebViewCode.ERROR_INJECTING_CHROME_CLIENT, ex)
    } catch (ex: Exception) {
      OneInternalProvider.getLogger().log(WebViewCode.ERROR_INJECTING_CHROME_CLIENT, ex)
    }
  }
}
