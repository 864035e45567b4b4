/*
 * Helpers that gate or route work onto the Android main thread, which is detected by comparing the
 * current thread with the main Looper's thread.
 */
@file:JvmName("ThreadUtils")

package com.quatato.android.infrastructure.util

import android.os.Handler
import android.os.Looper
import com.quatato.OneInternalProvider

private val mainHandler = Handler(Looper.getMainLooper())

internal fun <T> requireMainThread(
    block: () -> T
): T? {
    if (isMainThread()) {
        return block.invoke()
    } else {
        OneInternalProvider.getLogger().error {
            "Must be on UI thread to perform this action."
        }
    }
    // Off the main thread the block never runs, and a caller can't tell this null apart from a
    // block that returned null.
    return null
}

internal fun isMainThread() = Thread.currentThread() == Looper.getMainLooper()?.thread

internal fun runOnUiThread(
    block: () -> Unit
) {
    if (isMainThread()) {
        block.invoke()
    } else {
        // The posted block runs later on the main looper, so this call returns before the block
        // executes.
        mainHandler.post {
            block.invoke()
        }
    }
}
