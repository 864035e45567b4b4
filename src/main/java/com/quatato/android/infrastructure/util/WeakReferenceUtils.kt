/*
 * Runs a block with a weak reference's referent if it is still alive. Otherwise it logs the given
 * code, or a debug line, and returns null.
 */
package com.quatato.android.infrastructure.util

import com.quatato.OneInternalProvider
import com.quatato.sdk.logging.SystemCode
import java.lang.ref.WeakReference

internal inline fun <T, R> WeakReference<T>?.use(
    systemCode : SystemCode? = null,
    block: (T) -> R
): R? {
    // Holding the referent in a local keeps it strongly reachable while the block runs.
    val referent = this?.get()
    if (referent != null) {
        return block(referent)
    }
    if (systemCode != null) {
        OneInternalProvider.getLogger().log(systemCode)
    } else {
        OneInternalProvider.getLogger().debug {
            "WeakReference null."
        }
    }
    return null
}
