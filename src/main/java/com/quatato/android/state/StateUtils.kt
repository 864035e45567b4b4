package com.quatato.android.state

import android.content.Context

/**
 * Intentionally does nothing.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Context.registerStateLoggerReceiver() {
}
