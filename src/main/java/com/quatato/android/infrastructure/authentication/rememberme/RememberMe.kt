/*
 * Defines how a remember-me flag is read and written. Specification carries the flag along with
 * the site key and thinstance that scope it.
 */
package com.quatato.android.infrastructure.authentication.rememberme

import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance

interface RememberMe {

    data class Specification(
        val rememberMe: Boolean? = null,
        val siteKey: SiteKey?,
        val thinstance: Thinstance?
    )

    suspend fun isTrue(
        specification: Specification
    ): Boolean

    suspend fun setRememberMe(
        specification: Specification
    )

}
