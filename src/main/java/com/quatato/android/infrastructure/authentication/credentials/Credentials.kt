/*
 * Declares suspend operations to store client credentials and to look them up or remove them by a
 * Specification.
 */
package com.quatato.android.infrastructure.authentication.credentials

import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance

internal interface Credentials {
    suspend fun store(credentials: ClientCredentials)
    suspend fun retrieve(specification: Specification) : ClientCredentials?
    suspend fun delete(specification: Specification)

    /**
     * Identifies one stored entry by site key and thinstance; either part may be null.
     */
    data class Specification(
        val siteKey: SiteKey?,
        val thinstance: Thinstance?,
    )
}
