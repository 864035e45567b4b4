/*
 * Converts an arbitrary activity result contract into one whose input and output are both typed
 * Any?.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import androidx.activity.result.contract.ActivityResultContract

/**
 * @exclude
 */
public interface ActivityResultContractFactory {
    public fun createFrom(
        original: ActivityResultContract<*, *>,
    ): ActivityResultContract<Any?, Any?>
}
