/*
 * Carries a single flag, false by default, that marks identity transfer as disabled.
 */
package com.quatato.android.domain.features.identitytransfer

data class IdentityTransferConfiguration(
    val isIdentityTransferDisabled: Boolean = false
)
