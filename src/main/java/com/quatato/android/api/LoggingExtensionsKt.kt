/*
 * Holds deprecated top-level wrappers that build, install and read the global One logging
 * configuration. JvmName keeps the class seen from Java named LoggingExtensionsKt.
 */
@file:JvmName("LoggingExtensionsKt")

package com.quatato.android.api

import com.quatato.One
import com.quatato.android.api.logging.OneLoggingConfiguration

@Deprecated(
    "This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.oneLoggingConfiguration instead."
)
fun oneLoggingConfiguration(initializer: OneLoggingConfiguration.Builder.() -> Unit): OneLoggingConfiguration =
    OneLoggingConfiguration.Builder().apply(initializer).build()

@Deprecated(
    "This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.oneConfigureLogging instead."
)
/**
 * Builds the configuration, registers it globally with One, and returns that same instance.
 */
fun oneConfigureLogging(initializer: OneLoggingConfiguration.Builder.() -> Unit): OneLoggingConfiguration =
    oneLoggingConfiguration(initializer).apply { One.setLoggingConfiguration(this) }

@Deprecated(
    "This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.oneLoggingConfiguration instead."
)
/**
 * Returns whatever configuration One currently holds.
 */
fun oneGetLoggingConfiguration(): OneLoggingConfiguration = One.getLoggingConfiguration()
