/*
 * Bridges the SDK logger callback to a OneLogWriter by converting the SDK level and component to
 * their Quatato counterparts. The entry is forwarded only when both conversions give a non-null
 * value, so anything without a mapping is dropped silently.
 */
package com.quatato.mobile.logging

import com.quatato.android.logging.SDKLogger
import com.quatato.mobile.asComponent
import com.quatato.mobile.asLogLevel
import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level

internal class BaseLoggerAdapter(private val logWriter: OneLogWriter) : SDKLogger.BaseLogger() {
  override fun log(level: Level, component: Components, message: String, throwable: Throwable?) {
    val quatatoLevel = level.asLogLevel()
    val quatatoComponent = component.asComponent()
    if (quatatoLevel != null && quatatoComponent != null) {
      logWriter.log(
          quatatoLevel,
          quatatoComponent,
          message,
          throwable
      )
    }
  }
}
