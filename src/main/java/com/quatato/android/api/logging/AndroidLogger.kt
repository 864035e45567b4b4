/*
 * Writes each message to Android logcat under one fixed tag, mapping each LogLevel to the matching
 * Log priority and sending ASSERT through Log.wtf. Messages shorter than MAX_LOG_LENGTH go out in
 * one call. Longer ones are cut at each newline and then into pieces of at most MAX_LOG_LENGTH
 * characters. Exceptions thrown while writing are printed and not rethrown.
 */
package com.quatato.android.api.logging

import android.util.Log
import kotlin.math.min

@Deprecated(
    message = "This api has moved.",
    replaceWith = ReplaceWith("AndroidLogger", "com.quatato.mobile.logging")
)
object AndroidLogger : LogWriter() {

    private const val TAG = "Quatato"
    private const val MAX_LOG_LENGTH = 4000

    override fun log(logLevel: LogLevel, component: Component, message: String, throwable: Throwable?) {
        try {
            val priority = when (logLevel) {
                LogLevel.VERBOSE -> Log.VERBOSE
                LogLevel.DEBUG -> Log.DEBUG
                LogLevel.ERROR -> Log.ERROR
                LogLevel.WARN -> Log.WARN
                LogLevel.INFO -> Log.INFO
                LogLevel.ASSERT -> Log.ASSERT
                // NONE returns before anything is written.
                LogLevel.NONE -> return
            }
            if (message.length < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(TAG, message)
                } else {
                    Log.println(priority, TAG, message)
                }
            } else {
                // Split long messages by line, then into chunks of at most MAX_LOG_LENGTH
                val strLength = message.length
                var count = 0
                while (count < strLength) {
                    // Each outer pass handles one line, where i is the next newline or the end of
                    // the message; a 9000-character line logs 0–4000, 4000–8000 and 8000–9000.
                    var i: Int = message.indexOf('\n', count)
                    if (i == -1) {
                        i = strLength
                    }
                    do {
                        val end = min(i, count + MAX_LOG_LENGTH)
                        val sub = message.substring(count, end)
                        if (priority == Log.ASSERT) {
                            Log.wtf(TAG, sub)
                        } else {
                            Log.println(priority, TAG, sub)
                        }
                        count = end
                    } while (count < i)
                    // Steps past the newline so it is never logged; an empty line between two
                    // newlines still logs one empty string.
                    count++
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
