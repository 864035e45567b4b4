/*
 * Writes log entries to Android logcat under one fixed tag. Each level maps to its platform
 * priority, and NONE is dropped. A message of 4000 characters or more is split first at newlines
 * and then into chunks of at most 4000, and each chunk becomes its own logcat line. Any exception
 * raised while logging is printed and swallowed.
 */
package com.quatato.mobile.logging

import android.util.Log
import com.quatato.mobile.logging.OneLogLevel.ASSERT
import com.quatato.mobile.logging.OneLogLevel.DEBUG
import com.quatato.mobile.logging.OneLogLevel.ERROR
import com.quatato.mobile.logging.OneLogLevel.INFO
import com.quatato.mobile.logging.OneLogLevel.NONE
import com.quatato.mobile.logging.OneLogLevel.VERBOSE
import com.quatato.mobile.logging.OneLogLevel.WARN

internal object AndroidLogger : OneLogWriter() {

  private const val TAG = "Quatato"
  private const val MAX_LOG_LENGTH = 4000

  override fun log(logLevel: OneLogLevel, component: OneLogComponent, message: String, throwable: Throwable?) {
    try {
      val level = when (logLevel) {
        VERBOSE -> Log.VERBOSE
        DEBUG -> Log.DEBUG
        INFO -> Log.INFO
        WARN -> Log.WARN
        ERROR -> Log.ERROR
        ASSERT -> Log.ASSERT
        NONE -> return
      }
      if (message.length < MAX_LOG_LENGTH) {
        // ASSERT goes through Log.wtf and not Log.println.
        if (level == Log.ASSERT) Log.wtf(TAG, message) else Log.println(level, TAG, message)
      } else {
        // Split long messages at line breaks, and further into chunks of at most MAX_LOG_LENGTH
        var i = 0
        val length = message.length
        while (i < length) {
          // For example, a 9000-character message with no newline gets the end of the text as its
          // segment end and prints as chunks 0-4000, 4000-8000 and 8000-9000.
          var newline = message.indexOf('\n', i)
          newline = if (newline != -1) newline else length
          do {
            val end = Math.min(newline, i + MAX_LOG_LENGTH)
            val part = message.substring(i, end)
            if (level == Log.ASSERT) Log.wtf(TAG, part) else Log.println(level, TAG, part)
            i = end
          } while (i < newline)
          // Steps past the newline character so it is never printed, and at the end pushes i past
          // length to stop the loop.
          i++
        }
      }
    } catch (ignored: Exception) {
      ignored.printStackTrace()
    }
  }
}
