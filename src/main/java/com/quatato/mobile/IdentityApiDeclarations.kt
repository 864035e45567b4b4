/*
 * Gives read access to the tracking id and a way to clear the user profile, both through the
 * shared state store. Both first check whether the SDK is disabled, and failures are logged, never
 * propagated.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.features.identity.IdentityAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import com.quatato.android.infrastructure.features.identity.selectTid

/**
 * Private to this file; clearUserProfile is the only code here that takes it, so concurrent clear
 * calls dispatch one at a time.
 */
private val lock = ReentrantLock()

/**
 * Returns the current tracking id, or empty string in case Tracking Id has not been established yet.
 */
val tid: String
    get() = try {
        if (OneInternalProvider.getSdkDisabled()) {
            OneInternalProvider.getLogger().error(messageProducer = { "SDK is disabled" })
            ""
        } else {
            // selectTid reads the id from the store's current state. A null result, a disabled SDK
            // and any thrown failure all collapse to the empty string.
            selectTid(
                OneInternalProvider.getStateStore().state
            ) ?: ""
        }
    } catch (throwable: Throwable) {
        OneInternalProvider.getLogger().error(throwable)
        ""
    }

/**
 * Clears the user profile by dispatching [IdentityAction.ClearUserProfile].
 */
fun clearUserProfile() {
    try {
        if (OneInternalProvider.getSdkDisabled()) {
            OneInternalProvider.getLogger().error(messageProducer = { "SDK is disabled" })
        } else {
            lock.withLock {
                OneInternalProvider.getStateStore().dispatch(
                    IdentityAction.ClearUserProfile
                )
            }
        }
    } catch (throwable: Throwable) {
        OneInternalProvider.getLogger().error(throwable)
    }
}
