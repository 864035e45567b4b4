@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.android.logging.SDKLogger
import com.quatato.mobile.logging.BaseLoggerAdapter
import com.quatato.mobile.logging.OneLoggingConfiguration
import java.util.EnumSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/** The current [OneLoggingConfiguration] being used to filter logs and send them
 * to [com.quatato.mobile.logging.OneLogWriter]s. Setting it replaces the SDK's levels,
 * components and loggers. */
/*actual*/
var loggingConfiguration: OneLoggingConfiguration?
    get() = guardSdkDisabled {
        // A read lock lets many readers in while shutting out a setter that is halfway through.
        lock.read {
            currentConfig
        }
    }
    set(value) {
        guardSdkDisabled {
            lock.write {

                try {
                    // All three are cleared first, so a null value leaves no levels, components or
                    // loggers.
                    SDKLogger.clearComponents()
                    SDKLogger.clearLevels()
                    SDKLogger.clearLoggers()

                    value?.let {
                        // An empty list gives an empty set rather than an exception.
                        SDKLogger.setLevels(enumSetOfAll(it.levels.mapNotNull { l -> l.asLevel() }))
                        SDKLogger.setComponents(
                            enumSetOfAll(it.components.map { c -> c.asComponents() })
                        )
                        it.logWriters.forEach { logger ->
                            SDKLogger.addLogger(BaseLoggerAdapter(logger))
                        }
                    }

                    // This is assigned only after every step succeeds.
                    currentConfig = value
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Ignore exceptions in logging system.
                }
            }
        }
    }

/**
 * Build a OneLogging Configuration object using a builder.
 */
fun oneLoggingConfiguration(
    initializer: OneLoggingConfiguration.Builder.() -> Unit = { }
): OneLoggingConfiguration = OneLoggingConfiguration.Builder().apply(initializer).build()

/**
 * Build a OneLogging Configuration object using a builder and set the configuration.
 */
fun oneConfigureLogging(
    initializer: OneLoggingConfiguration.Builder.() -> Unit = { }
): OneLoggingConfiguration {
    val config = oneLoggingConfiguration(initializer)

    // The config is returned even if applying it failed in the setter.
    loggingConfiguration = config
    return config
}

/**
 * Internal lock guarding [currentConfig].
 */
private val lock = ReentrantReadWriteLock()
/**
 * The current LoggingConfiguration
 */
private var currentConfig: OneLoggingConfiguration? = null

/**
 * Copies [items] into an [EnumSet], giving an empty set when [items] is empty.
 */
private inline fun <reified E : Enum<E>> enumSetOfAll(items: Collection<E>): EnumSet<E> =
    if (items.isEmpty()) EnumSet.noneOf(E::class.java) else EnumSet.copyOf(items)
