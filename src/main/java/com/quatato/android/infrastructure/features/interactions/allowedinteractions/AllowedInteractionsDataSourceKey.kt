package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.infrastructure.data.DataSource
import java.net.URI

/**
 * Which interaction map is meant: tenant server, site, touchpoint and (in preview) release; the
 * eTag is what the caller already holds.
 */
data class AllowedInteractionsDataSourceKey(
    val thinstance: Thinstance?,
    val siteKey: SiteKey?,
    val touchpoint: URI?,
    val eTag: ETag? = null,
    val releaseId: String? = null,
) : DataSource.Key {
    /** The storage key of this map, the same for any eTag. */
    val storageKey: String
        get() = listOf(thinstance?.uri, siteKey?.key, touchpoint, releaseId.orEmpty()).joinToString("|")
}
