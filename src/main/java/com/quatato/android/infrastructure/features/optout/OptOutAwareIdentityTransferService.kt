/*
 * Wraps an identity transfer service so that links pass through unchanged while the store reports
 * the user as opted out. A coroutine started at construction collects the store's shared flow,
 * mapped through isOptedOut, into a volatile flag that the three generate methods read. If the
 * wrapped service throws, the exception is logged and the input is returned.
 */
package com.quatato.android.infrastructure.features.optout

import android.net.Uri

import com.quatato.android.domain.systemcodes.OptOutCode
import com.quatato.android.infrastructure.features.identitytransfer.IdentityTransferUriService
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.ConnectedStateComponent
import com.quatato.sdk.state.FlowStore

import java.net.URI
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.quatato.android.state.map

internal class OptOutAwareIdentityTransferService @JvmOverloads constructor(
    private val decorated: IdentityTransferUriService?,
    private val store: FlowStore<QuatatoState>,
    private val logger: Logger = Logger,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers
) : IdentityTransferUriService, ConnectedStateComponent {

    /**
     * Written by the collector coroutine and read on the callers' threads; it starts false, so
     * links are decorated until a state says otherwise.
     */
    @Volatile
    private var isUserOptedOut: Boolean = false
    private val scope: CoroutineScope = CoroutineScope(epicDispatchers.default)

    init {
        // Keep the opt-out flag in sync with the store
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            store.sharedFlow.map(isOptedOut).collect { isOptedOut ->
                isUserOptedOut = isOptedOut
            }
        }
    }

    override fun generateIdentityTransferUri(deepLink: Uri?) = try {
        // When the user is not opted out and decorated is null, this returns null rather than the
        // deep link.
        if(!isUserOptedOut) decorated?.generateIdentityTransferUri(deepLink) else deepLink
    } catch (e: Exception) {
        logger.log(OptOutCode.ERROR_GET_URL_OR_URI, e)
        deepLink
    }

    override fun generateIdentityTransferUri(uri: URI?) = try {
        if(!isUserOptedOut) decorated?.generateIdentityTransferUri(uri) else uri
    } catch (e: Exception) {
        logger.log(OptOutCode.ERROR_GET_URL_OR_URI, e)
        uri
    }

    override fun generateIdentityTransferUrl(url: URL?) = try {
        if(!isUserOptedOut) decorated?.generateIdentityTransferUrl(url) else url
    } catch (e: Exception) {
        logger.log(OptOutCode.ERROR_GET_URL_OR_URI, e)
        url
    }

    override fun disconnect() {
        try {
            // After cancellation the collector stops, and the flag keeps its last value.
            scope.cancel()
        } catch (e: Exception) {
            logger.error(e)
        }
    }

}
