package com.quatato.android.infrastructure.features.identitytransfer

import androidx.activity.result.contract.ActivityResultContract

/**
 * Stateless singleton: every call wraps the contract it is given in a new
 * QuatatoActivityResultContract.
 */
internal object DefaultActivityResultContractFactory : ActivityResultContractFactory {
    override fun createFrom(
        original: ActivityResultContract<*, *>,
    ): ActivityResultContract<Any?, Any?> =
        @Suppress("UNCHECKED_CAST")
        QuatatoActivityResultContract(original as ActivityResultContract<Any?, Any?>)
}
