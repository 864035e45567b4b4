/*
 * Wraps a legacy LogWriter so it can stand wherever a OneLogWriter is expected, forwarding every
 * log call after converting the level and component by enum name.
 */
package com.quatato.mobile

import com.quatato.android.api.logging.Component
import com.quatato.android.api.logging.LogLevel
import com.quatato.android.api.logging.LogWriter
import com.quatato.mobile.logging.OneLogComponent
import com.quatato.mobile.logging.OneLogLevel
import com.quatato.mobile.logging.OneLogWriter

internal class LegacyLogWriterAdapter(val legacyLogWriter: LogWriter) :
    OneLogWriter() {
    override fun log(
        logLevel: OneLogLevel,
        component: OneLogComponent,
        message: String,
        throwable: Throwable?
    ) {
        // The conversions go through toOld, and the INFO and ANY defaults apply only when that
        // conversion yields null.
        legacyLogWriter.log(
            logLevel.toOld() ?: LogLevel.INFO,
            component.toOld() ?: Component.ANY,
            message,
            throwable
        )
    }
}
