/*
 * Converts between the newer logging types and the legacy API types, and from the sdk Components
 * and Level enums, by matching enum constant names. Configuration conversion maps each set element
 * by element, and mapNotNull drops entries that convert to null. Legacy writers are wrapped in
 * LegacyLogWriterAdapter going forward and unwrapped going back. The as-prefixed helpers catch
 * valueOf failures, while the toOld and toNew functions do not.
 */
package com.quatato.mobile

import com.quatato.android.api.logging.Component
import com.quatato.android.api.logging.LogLevel
import com.quatato.android.api.logging.LogWriter
import com.quatato.android.api.oneLoggingConfiguration as oldOneLoggingConfiguration
import com.quatato.android.api.logging.OneLoggingConfiguration as Old_LoggingConfiguration
import com.quatato.mobile.logging.OneLogComponent
import com.quatato.mobile.logging.OneLogLevel
import com.quatato.mobile.logging.OneLogWriter
import com.quatato.mobile.logging.OneLoggingConfiguration
import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level

/**
 * A null receiver gives null. A constant whose name has no counterpart makes valueOf throw
 * IllegalArgumentException, which propagates to the caller.
 */
internal fun OneLogLevel?.toOld(): LogLevel? =
    this?.name?.let { LogLevel.valueOf(it) }

internal fun LogLevel?.toNew(): OneLogLevel? =
    this?.name?.let { OneLogLevel.valueOf(it) }

internal fun OneLogComponent?.toOld(): Component? =
    this?.name?.let { Component.valueOf(it) }

internal fun Component?.toNew(): OneLogComponent? =
    this?.name?.let { OneLogComponent.valueOf(it) }

@Suppress("LocalVariableName", "ClassName", "EnumEntryName")
internal fun OneLoggingConfiguration?.toOld(): Old_LoggingConfiguration? =
    this?.let { config ->
        oldOneLoggingConfiguration {
            components = config.components.mapNotNull { it.toOld() }.toMutableSet()
            levels = config.levels.mapNotNull { it.toOld() }.toMutableSet()
            // Only writers that wrap a legacy writer can be carried back to the legacy API
            logWriters =
                config.logWriters.mapNotNull { (it as? LegacyLogWriterAdapter)?.legacyLogWriter }
                    .toMutableSet()
        }
    }

@Suppress("ClassName")
internal fun Old_LoggingConfiguration?.toNew(): OneLoggingConfiguration =
    this?.let { oldConfig ->
        oneLoggingConfiguration {
            components = oldConfig.components.mapNotNull { it.toNew() }.toMutableSet()
            levels = oldConfig.levels.mapNotNull { it.toNew() }.toMutableSet()
            // Each legacy writer is wrapped in a new adapter, so converting back with toOld
            // unwraps it to the same legacy instance.
            logWriters =
                oldConfig.logWriters.mapNotNull { it.toNew() }.toMutableSet()
        }
    } ?: oneLoggingConfiguration()

internal fun LogWriter?.toNew(): OneLogWriter? =
    this?.let { LegacyLogWriterAdapter(it) }

/**
 * On an unmatched name this prints the stack trace and returns null instead of throwing.
 */
internal fun Components.asComponent(): OneLogComponent? =
    try {
        OneLogComponent.valueOf(name)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

internal fun Level.asLogLevel(): OneLogLevel? =
    try {
        OneLogLevel.valueOf(name)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

/**
 * Any lookup failure falls back to Components.ANY, so this function never returns null, unlike the
 * other two as-prefixed helpers.
 */
internal fun OneLogComponent.asComponents(): Components =
    try {
        Components.valueOf(name)
    } catch (e: Exception) {
        Components.ANY
    }

internal fun OneLogLevel.asLevel(): Level? =
    try {
        Level.valueOf(name)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
