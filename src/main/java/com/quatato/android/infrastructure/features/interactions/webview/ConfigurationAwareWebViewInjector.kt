/*
 * Wraps another WebViewInjector. Injecting and removing injection pass through to it only while
 * the store does not mark WebView URL interaction tracking as disabled. When tracking is disabled,
 * it logs a code instead. A coroutine on the default dispatcher copies that flag from the store's
 * shared flow into a field, so callers read it without suspending. Disconnecting stops the
 * copying, and the flag keeps its last value.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import android.webkit.WebView
import com.quatato.android.domain.systemcodes.CodelessCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.ConnectedStateComponent
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.quatato.android.infrastructure.features.codeless.selectIsWebViewUrlInteractionTrackingDisabled
import com.quatato.android.state.map

internal class ConfigurationAwareWebViewInjector @JvmOverloads constructor(
    private val decorated: WebViewInjector?,
    private val store: FlowStore<QuatatoState>,
    private val logger: Logger = Logger.Companion,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers
) : WebViewInjector, ConnectedStateComponent {
    /**
     * Volatile because the collector coroutine writes it and caller threads read it. It starts
     * false, so calls pass through until the first state arrives.
     */
    @Volatile
    private var trackingDisabled = false
    private val scope = CoroutineScope(epicDispatchers.default)

    init {
        scope.launch {
            store.sharedFlow.map(selectIsWebViewUrlInteractionTrackingDisabled)
                .collect { disabled -> trackingDisabled = disabled }
        }
    }

    override fun inject(webView: WebView) {
        // A null decorated injector makes this a no-op even when tracking is enabled.
        if (!trackingDisabled) decorated?.inject(webView)
        else logger.log(CodelessCode.WEB_VIEW_INTERACTION_TRACKING_DISABLED)
    }

    override fun removeInjection(webView: WebView) {
        if (!trackingDisabled) decorated?.removeInjection(webView)
        else logger.log(CodelessCode.WEB_VIEW_INTERACTION_TRACKING_DISABLED)
    }

    override fun disconnect() {
        // Errors from cancelling the scope are logged, not thrown.
        try { scope.cancel() } catch (e: Exception) { logger.error(e) }
    }
}
