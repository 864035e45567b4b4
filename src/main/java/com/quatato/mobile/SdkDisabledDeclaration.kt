package com.quatato.mobile

import com.quatato.OneInternalProvider

/**
 * A convenience function to safely guard a block of code from execution if the sdk is disabled
 * Optionally can prevent the rethrowing of exceptions
 * @param throwErrors indicates whether exceptions must be rethrown after logging
 * @param block what to be executed if the SDK is not disabled
 */
internal inline fun <T> guardSdkDisabled(
    throwErrors: Boolean = false,
    block: () -> T?
): T? =
    try {
        // When disabled, block never runs and the caller gets null.
        if (OneInternalProvider.getSdkDisabled()) {
            OneInternalProvider.getLogger().error {
                "Quatato SDK is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
            }
            null
        } else block.invoke()
    } catch (throwable: Throwable) {
        OneInternalProvider.getLogger().error(throwable)
        // Catches every Throwable. With the default false, a failing block also yields null.
        if (throwErrors) throw throwable else null
    }
