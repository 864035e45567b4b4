package com.quatato.android.infrastructure.features.identitytransfer

import android.net.Uri
import com.quatato.android.infrastructure.features.identity.selectTid
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Store
import java.net.URI
import java.net.URL

/**
 * Adds the user's tracking id to a link as the query parameter one-tid (replacing one already
 * there), unless identity transfer is disabled or the user has no tid yet; then the link is
 * returned as it is.
 */
internal class StateAwareIdentityTransferUriService(
    private val store: Store<QuatatoState>,
    private val logger: Logger = Logger,
) : IdentityTransferUriService {

    private fun tidToAdd(): String? {
        val state = store.state
        if (getIsIdentityTransferDisabled(state) == true) return null
        return selectTid(state).takeIf { it.isNotEmpty() }
    }

    override fun generateIdentityTransferUri(uri: Uri?): Uri? {
        uri ?: return null
        val tid = tidToAdd() ?: return uri
        return try {
            val builder = uri.buildUpon().clearQuery()
            uri.queryParameterNames.filter { it != TID_PARAMETER }.forEach { name ->
                uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
            }
            builder.appendQueryParameter(TID_PARAMETER, tid).build()
        } catch (e: Exception) {
            logger.error(e)
            uri
        }
    }

    override fun generateIdentityTransferUri(uri: URI?): URI? {
        uri ?: return null
        return generateIdentityTransferUri(Uri.parse(uri.toString()))?.let { URI(it.toString()) }
    }

    override fun generateIdentityTransferUrl(url: URL?): URL? {
        url ?: return null
        return generateIdentityTransferUri(Uri.parse(url.toString()))?.let { URL(it.toString()) }
    }

    companion object {
        /** The query parameter that carries the tid on links. */
        const val TID_PARAMETER = "one-tid"
    }
}
