/*
 * Abstract sink that receives each log entry with its level, component, message and optional
 * throwable.
 */
package com.quatato.mobile.logging

abstract class OneLogWriter {

  abstract fun log(logLevel: OneLogLevel, component: OneLogComponent, message: String, throwable: Throwable?)
}
