/*
 * Exposes whether the SSL update has succeeded, read from a possibly null state.
 */
package com.quatato.android.infrastructure.security

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector

object SecuritySelectors {

    private val root = Selector { state: QuatatoState? -> state?.securityState }

    /**
     * A null state or securityState yields false.
     */
    @JvmStatic
    val isSSLUpdated = createSafeSelector(root) { it?.sslUpdated ?: false }
}
