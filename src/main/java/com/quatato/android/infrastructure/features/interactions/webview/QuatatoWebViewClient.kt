/*
 * Wraps an app's optional WebViewClient so that each WebView callback overridden here is passed on
 * to it, some only above an API level, while tagging the WebView with an interaction path built
 * from its current URL. The constructor tags the page already loaded and stores a cleanup lambda.
 * doUpdateVisitedHistory runs that lambda when the URL changes, then tags the new page, registers
 * it with the resumed activity's interaction manager and stores a fresh cleanup. disconnect runs
 * whatever cleanup is pending. lastUrl and cleanup are the only state shared between these calls.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.quatato.InteractionIdHelper
import com.quatato.OneActivityInteractions
import com.quatato.OneInternalProvider
import com.quatato.R
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.logging.SystemCode
import com.quatato.sdk.state.ConnectedStateComponent
import com.quatato.sdk.state.Store

import java.net.URL
import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.infrastructure.util.toInteractionProperties
import com.quatato.android.infrastructure.util.toInteractionString
import com.quatato.android.infrastructure.features.interactions.webview.toInteractionString
import com.quatato.android.infrastructure.features.interactions.webview.toInteractionProperties

/**
 * decorated may be null, in which case boolean callbacks return false and the others do nothing
 * beyond this class's own work. webView is used only during construction and is not kept as a
 * field. store, onScreenInteractionsManager, sdkInt and logger default to OneInternalProvider and
 * the running device, and can be passed in instead.
 */
internal class QuatatoWebViewClient(
    webView: WebView,
    private val decorated: WebViewClient?,
    private val store: Store<QuatatoState> = OneInternalProvider.getStateStore(),
    private val onScreenInteractionsManager: Map<Activity, OneActivityInteractions> =
        OneInternalProvider.getOnScreenInteractionsManager(),
    private val sdkInt: Int = android.os.Build.VERSION.SDK_INT,
    internal val logger: Logger = OneInternalProvider.getLogger(),
) : WebViewClient(), ConnectedStateComponent {

    /**
     * Two-argument form that passes the store explicitly and leaves the manager, sdkInt and logger
     * at their defaults, so it builds the same object as the primary constructor called with two
     * arguments.
     */
    constructor(webView: WebView, decorated: WebViewClient?) :
        this(webView, decorated, OneInternalProvider.getStateStore())

    /**
     * URL seen by the last history update, or at construction. A history update counts as a new
     * page only when its URL differs from this and isReload is false.
     */
    private var lastUrl: String? = null
    /**
     * Removal action for the interaction currently set on the WebView, or null when none is
     * pending. It is replaced on each new page and invoked by doUpdateVisitedHistory and
     * disconnect.
     */
    private var cleanup: (() -> Unit)? = null

    init {
        // Tagging errors are only logged, so construction still completes.
        try {
            lastUrl = webView.url

            // A null interaction string means nothing is tagged and no cleanup is stored, so the
            // first URL change finds cleanup null.
            webView.toInteractionString()?.let { interactionValue ->
                InteractionIdHelper.setDefinedInteractionPath(webView, interactionValue)
                // Stored under the same tag id that doUpdateVisitedHistory overwrites for each new
                // page.
                webView.setTag(
                    R.id.th_webview_interaction_properties,
                    webView.toInteractionProperties()
                )
                logger.log(
                    WebViewCode.SET_WEBVIEW_INTERACTION_ON_INJECTION, null, interactionValue
                )
                // The resumed activity is looked up when the cleanup runs, not now, so removal
                // targets whichever activity is resumed at that moment. If none is resumed or it
                // has no manager, nothing is removed or logged.
                cleanup = {
                    selectOnResumedActivity
                        .invoke(store.state)?.let {
                            onScreenInteractionsManager[it]?.removeInteraction(
                                interactionValue,
                                webView
                            )
                            logger.log(
                                WebViewCode.WEB_VIEW_INTERACTION_REMOVED,
                                null,
                                interactionValue
                            )
                        }
                }
            } ?: run {
                logger.log(WebViewCode.ERROR_WEB_VIEW_CLIENT_NO_URL)
            }
        } catch (e: Exception) {
            logger.log(WebViewCode.ERROR_WEB_VIEW_CLIENT_INIT, throwable = e)
        }
    }

    /**
     * Returns false when there is no decorated client, which lets the WebView load the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        decorated?.shouldOverrideUrlLoading(view, url) ?: false

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Below API 24 this overload is not forwarded at all and returns false.
        return if (sdkInt >= Build.VERSION_CODES.N) {
            decorated?.shouldOverrideUrlLoading(view, request) ?: false
        } else false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        decorated?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        decorated?.onPageFinished(view, url)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        decorated?.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // Here and in the error callbacks below, the call is dropped on devices below API 23
        // instead of being forwarded.
        if (sdkInt >= Build.VERSION_CODES.M) {
            decorated?.onPageCommitVisible(view, url)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return decorated?.shouldInterceptRequest(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return decorated?.shouldInterceptRequest(view, request)
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        decorated?.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        decorated?.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (sdkInt >= Build.VERSION_CODES.M) {
            decorated?.onReceivedError(view, request, error)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (sdkInt >= Build.VERSION_CODES.M) {
            decorated?.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        decorated?.onFormResubmission(view, dontResend, resend)
    }

    /**
     * Worked case: with lastUrl "a", url "b" and isReload false, the old cleanup runs, "b" is
     * tagged and registered, and lastUrl becomes "b". Reporting "b" again, or any call with
     * isReload true, only logs URL_RELOADED and keeps the current interaction.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        try {
            logger.log(WebViewCode.BEGIN_WEBVIEW_HISTORY_UPDATE, null, url)

            // The old cleanup is run and cleared before the new page is examined. If nothing is
            // set below (no resumed activity, no manager, or a null interaction string), the
            // WebView is left with no pending cleanup.
            if (url != lastUrl && !isReload) {
                cleanup?.let { it() }
                cleanup = null

                if (url != null && view != null) {
                    // Nothing happens when no activity is resumed or it has no manager entry.
                    // URL(url) throws MalformedURLException for strings java.net.URL cannot parse,
                    // such as an unknown scheme, and the catch below logs it.
                    selectOnResumedActivity
                        .invoke(store.state)?.let { activity ->
                            onScreenInteractionsManager[activity]?.let { manager ->
                                val urlObject = URL(url)
                                val interactionValue = urlObject.toInteractionString()
                                val interactionProperties =
                                    urlObject.toInteractionProperties()

                                interactionValue?.let {
                                    InteractionIdHelper.setDefinedInteractionPath(view, it)
                                    view.setTag(
                                        R.id.th_webview_interaction_properties,
                                        interactionProperties
                                    )
                                    manager.addInteractionOnScreen(it, view)
                                    logger.log(WebViewCode.SET_WEBVIEW_INTERACTION, null, it)
                                    // Inside this lambda, it still refers to the interaction
                                    // string from the enclosing let. manager is captured now, so
                                    // removal goes to this activity's manager even if another
                                    // activity is resumed later.
                                    cleanup = {
                                        manager.removeInteraction(it, view)
                                        logger.log(
                                            WebViewCode.WEB_VIEW_INTERACTION_REMOVED,
                                            null,
                                            it
                                        )
                                    }
                                } ?: run {
                                    logger.log(WebViewCode.ERROR_WEB_VIEW_CLIENT_NO_URL)
                                }
                            }
                        }
                } else {
                    // Logs -1 as the view hash when view is null.
                    logger.log(
                        WebViewCode.WEBVIEW_HISTORY_UPDATE_MISSING_DATA, null,
                        url, view?.hashCode() ?: -1
                    )
                }
            } else {
                logger.log(WebViewCode.URL_RELOADED, null, lastUrl, url, isReload)
            }
        } catch (e: Exception) {
            logger.log(WebViewCode.ERROR_PROCESSING_WEBVIEW_HISTORY, throwable = e)
        } finally {
            // Runs even after an exception, so a URL that failed to parse is still recorded, and a
            // repeat of it is treated as a reload instead of being retried.
            lastUrl = url
            logger.log(WebViewCode.FINISHED_WEBVIEW_HISTORY_UPDATE, null, url)
        }
        // Called outside the try, so an exception from the decorated client is not caught here and
        // reaches the WebView.
        decorated?.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        decorated?.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        decorated?.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        decorated?.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return decorated?.shouldOverrideKeyEvent(view, event) ?: false
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        decorated?.onUnhandledKeyEvent(view, event)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        decorated?.onScaleChanged(view, oldScale, newScale)
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        decorated?.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Below API 26 the decorated client is not consulted and false is returned.
        return if (sdkInt >= Build.VERSION_CODES.O) {
            decorated?.onRenderProcessGone(view, detail) ?: false
        } else false
    }

    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponse
    ) {
        if (sdkInt >= Build.VERSION_CODES.O_MR1) {
            decorated?.onSafeBrowsingHit(view, request, threatType, callback)
        }
    }

    /**
     * The cleanup is left set after running, so a later URL change or a second disconnect runs the
     * same removal again.
     */
    override fun disconnect() {
        try {
            cleanup?.let { it() }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

}
