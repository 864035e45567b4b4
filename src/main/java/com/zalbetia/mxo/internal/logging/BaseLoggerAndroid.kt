package com.zalbetia.mxo.internal.logging

import android.util.Log

/**
 * Android specific logger for logging events. This logger extends BaseLogger and
 * uses the Android logger to output events
 */
open class BaseLoggerAndroid(private val tag: String = "ZalbetiaMXO") : LoggerSDK.BaseLogger() {

    override fun log(level: Level, component: Components, message: String, throwable: Throwable?) {
        try {
            // Map the logger level to Android Log levels
            val priority = when (level) {
                Level.VERBOSE -> android.util.Log.VERBOSE
                Level.DEBUG -> android.util.Log.DEBUG
                Level.INFO -> android.util.Log.INFO
                Level.WARN -> android.util.Log.WARN
                Level.ERROR -> android.util.Log.ERROR
                Level.ASSERT -> android.util.Log.ASSERT // Using ASSERT level for assert logs
                Level.NONE -> return // Do nothing when NONE is specified
            }

            // Messages at or over MAX_LOG_LENGTH are split so each printed piece stays under the
            // cap.
            if (message.length < MAX_LOG_LENGTH) {
                // ASSERT goes through Log.wtf instead of println.
                if (priority == android.util.Log.ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    android.util.Log.println(priority, tag, message)
                }
            } else {
                var start = 0
                while (start < message.length) {
                    // Each pass prints one line, up to the next newline, in pieces of at most
                    // MAX_LOG_LENGTH. A 9000-character line prints as 4000, 4000 and 1000. An
                    // empty line still prints one empty piece.
                    var end = message.indexOf('\n', start).takeIf { it != -1 } ?: message.length
                    do {
                        val splitEnd = Math.min(end, start + MAX_LOG_LENGTH)
                        val chunk = message.substring(start, splitEnd)
                        if (priority == android.util.Log.ASSERT) {
                            Log.wtf(tag, chunk)
                        } else {
                            android.util.Log.println(priority, tag, chunk)
                        }
                        start = splitEnd
                    } while (start < end)
                    // Skips the newline so it never starts the next piece.
                    start++
                }
            }
        } catch (exception: Exception) {
            // Failures while logging are only printed to stderr and never reach the caller.
            exception.printStackTrace()
        }
    }

    private companion object {
        // Maximum length of a log message
        private const val MAX_LOG_LENGTH = 4000
    }
}
