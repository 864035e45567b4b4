/*
 * Decorates a WebView's original WebChromeClient by forwarding every callback unchanged to the
 * wrapped client. JavaScript console messages are also written to the debug log before they are
 * forwarded. When there is no wrapped client, void callbacks do nothing, Boolean callbacks return
 * false and the getters return null. The only state is the wrapped client and the logger, both
 * fixed at construction.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import com.quatato.OneInternalProvider
import com.quatato.sdk.logging.Logger

class QuatatoWebChromeClient @JvmOverloads constructor(
  private val decorated: WebChromeClient?,
  private val logger: Logger= OneInternalProvider.getLogger()
  ) :
  WebChromeClient() {
  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    decorated?.onProgressChanged(view, newProgress)
  }

  override fun onReceivedTitle(view: WebView?, title: String?) {
    decorated?.onReceivedTitle(view, title)
  }

  override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
    decorated?.onReceivedIcon(view, icon)
  }

  override fun onReceivedTouchIconUrl(
    view: WebView?,
    url: String?,
    precomposed: Boolean
  ) {
    decorated?.onReceivedTouchIconUrl(view, url, precomposed)
  }

  override fun onShowCustomView(
    view: View?,
    callback: CustomViewCallback?
  ) {
    decorated?.onShowCustomView(view, callback)
  }

  override fun onShowCustomView(
    view: View?,
    requestedOrientation: Int,
    callback: CustomViewCallback?
  ) {
    decorated?.onShowCustomView(view, requestedOrientation, callback)
  }

  override fun onHideCustomView() {
    decorated?.onHideCustomView()
  }

  override fun onCreateWindow(
    view: WebView?,
    isDialog: Boolean,
    isUserGesture: Boolean,
    resultMsg: Message?
  ): Boolean {
    // With no wrapped client this returns false, which tells the WebView that no new window was
    // created for the request.
    return decorated?.onCreateWindow(view, isDialog, isUserGesture, resultMsg) ?: false
  }

  override fun onRequestFocus(view: WebView?) {
    decorated?.onRequestFocus(view)
  }

  override fun onCloseWindow(window: WebView?) {
    decorated?.onCloseWindow(window)
  }

  override fun onJsAlert(
    view: WebView?,
    url: String?,
    message: String?,
    result: JsResult?
  ): Boolean {
    // Returning false when nothing is wrapped leaves the alert to the WebView's default handling.
    // The confirm, prompt and before-unload dialogs below use the same fallback.
    return decorated?.onJsAlert(view, url, message, result) ?: false
  }

  override fun onJsConfirm(
    view: WebView?,
    url: String?,
    message: String?,
    result: JsResult?
  ): Boolean {
    return decorated?.onJsConfirm(view, url, message, result) ?: false
  }

  override fun onJsPrompt(
    view: WebView?,
    url: String?,
    message: String?,
    defaultValue: String?,
    result: JsPromptResult?
  ): Boolean {
    return decorated?.onJsPrompt(view, url, message, defaultValue, result) ?: false
  }

  override fun onJsBeforeUnload(
    view: WebView?,
    url: String?,
    message: String?,
    result: JsResult?
  ): Boolean {
    return decorated?.onJsBeforeUnload(view, url, message, result) ?: false
  }


  override fun onExceededDatabaseQuota(
    url: String?,
    databaseIdentifier: String?,
    quota: Long,
    estimatedDatabaseSize: Long,
    totalQuota: Long,
    quotaUpdater: WebStorage.QuotaUpdater?
  ) {
    // The quota updater is handed only to the wrapped client; with none, nothing in this class
    // calls it.
    decorated?.onExceededDatabaseQuota(
      url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater
    )
  }

  override fun onReachedMaxAppCacheSize(
    requiredStorage: Long,
    quota: Long,
    quotaUpdater: WebStorage.QuotaUpdater?
  ) {
    decorated?.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
  }

  override fun onGeolocationPermissionsShowPrompt(
    origin: String?,
    callback: GeolocationPermissions.Callback?
  ) {
    // Without a wrapped client the geolocation callback is never invoked here, so this class gives
    // no answer for the origin.
    decorated?.onGeolocationPermissionsShowPrompt(origin, callback)
  }

  override fun onGeolocationPermissionsHidePrompt() {
    decorated?.onGeolocationPermissionsHidePrompt()
  }

  override fun onPermissionRequest(request: PermissionRequest?) {
    // Permission requests behave the same way: only the wrapped client can grant or deny them.
    decorated?.onPermissionRequest(request)
  }

  override fun onPermissionRequestCanceled(request: PermissionRequest?) {
    decorated?.onPermissionRequestCanceled(request)
  }

  override fun onJsTimeout(): Boolean {
    // Returns false when nothing is wrapped.
    return decorated?.onJsTimeout() ?: false
  }

  override fun onConsoleMessage(
    message: String?,
    lineNumber: Int,
    sourceID: String?
  ) {
    // Logging comes before forwarding, so the message is recorded even when the wrapped client is
    // null. Only the message text is logged; the line number and source ID are passed on without
    // being logged.
    logger.debug{"JS Console Message: $message"}
    decorated?.onConsoleMessage(message, lineNumber, sourceID)
  }

  override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
    // A null consoleMessage makes the template log the text "null", and the method then returns
    // false if no client is wrapped.
    logger.debug{"JS Console Message: ${consoleMessage?.message()}"}
    return decorated?.onConsoleMessage(consoleMessage) ?: false
  }

  override fun getDefaultVideoPoster(): Bitmap? {
    // Returns null when no client is wrapped.
    return decorated?.getDefaultVideoPoster()
  }

  override fun getVideoLoadingProgressView(): View? {
    return decorated?.getVideoLoadingProgressView()
  }

  override fun getVisitedHistory(callback: ValueCallback<Array<String?>?>?) {
    // With no wrapped client, the history callback is never called by this class.
    decorated?.getVisitedHistory(callback)
  }

  override fun onShowFileChooser(
    webView: WebView?,
    filePathCallback: ValueCallback<Array<Uri?>?>?, fileChooserParams: FileChooserParams?
  ): Boolean {
    // Returns false when nothing is wrapped, and in that case the file path callback is not
    // invoked here.
    return decorated?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
  }
}
