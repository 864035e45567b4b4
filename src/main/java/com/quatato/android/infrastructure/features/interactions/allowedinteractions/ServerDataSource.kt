/*
 * Serves allowed interactions from the server as a readable data source. retrieve only calls the
 * top-level retrieve function when the key has a non-blank touchpoint, thinstance uri and site
 * key. Any other key is logged as invalid and yields null. Listing all entries is unsupported and
 * always returns an empty list.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AllowedInteractionsCode
import com.quatato.android.infrastructure.data.ReadableDataSource
import com.quatato.sdk.logging.Logger

class ServerDataSource(
    private val api: AllowedInteractionsApi,
    private val logger: Logger = OneInternalProvider.getLogger()
) : ReadableDataSource<AllowedInteractions, AllowedInteractionsDataSourceKey> {
    /**
     * Tags log entries with the class name, for example "ServerDataSource#retrieve".
     */
    private val name: String = javaClass.simpleName

    override suspend fun retrieve(key: AllowedInteractionsDataSourceKey): AllowedInteractions? =
        key.takeIf { (thinstance, siteKey, touchpoint) -> touchpoint?.toString().isNullOrBlank().not() && thinstance?.uri?.toString().isNullOrBlank().not() && siteKey?.key.isNullOrBlank().not() }
            ?.let { retrieve(api, it) }
            ?: run {
                // The whole rejected key is logged, so the missing field can be identified.
                logger.log(AllowedInteractionsCode.INVALID_KEY_FOR_OPERATION, null, key, "$name#retrieve")
                null
            }

    override suspend fun retrieveAll(): List<AllowedInteractions> {
        logger.debug { "attempted to invoked ServerDataSource#retrieveAll which is not supported" }
        return emptyList()
    }
}
