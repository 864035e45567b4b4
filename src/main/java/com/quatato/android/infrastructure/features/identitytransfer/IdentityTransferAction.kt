/*
 * Store actions for identity transfer; UpdateConfiguration carries the configuration that
 * identityTransferReducer copies into QuatatoState.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.android.domain.features.identitytransfer.IdentityTransferConfiguration

internal sealed class IdentityTransferAction {
    data class UpdateConfiguration(
        val identityTransferConfiguration: IdentityTransferConfiguration,
    ) : IdentityTransferAction()
}
