/*
 * Reads the identity transfer configuration from QuatatoState through a root selector, then
 * derives the disabled flag and a mobile-layer configuration object from it. A null state or an
 * absent configuration makes every accessor here return null rather than a default.
 */
@file:JvmName("IdentityTransferSelectors")

package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.android.domain.features.identitytransfer.IdentityTransferConfiguration
import com.quatato.android.state.QuatatoState
import com.quatato.mobile.identitytransfer.OneIdentityTransferConfiguration
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector
import com.quatato.mobile.oneIdentityTransferConfiguration

private val root: Selector<QuatatoState, IdentityTransferConfiguration?> = Selector { state ->
    state?.identityTransferConfiguration
}

internal val selectIsIdentityTransferDisabled: Selector<QuatatoState, Boolean?> =
    createUnsafeSelector(root) { configuration ->
        configuration?.isIdentityTransferDisabled
    }

internal fun getIsIdentityTransferDisabled(state: QuatatoState): Boolean? =
    selectIsIdentityTransferDisabled(state)

internal fun getCurrentIdentityTransferConfiguration(state: QuatatoState): OneIdentityTransferConfiguration? =
    root(state)?.let {
        oneIdentityTransferConfiguration {
            // Only the disabled flag is set on the built configuration.
            disableIdentityTransfer = it.isIdentityTransferDisabled
        }
    }
