/*
 * Opt-out wrappers that share the OneApiExtensions Java facade: one builds a
 * OneOptOutConfiguration from a DSL block, one builds it and installs it on One, and one reads
 * back the current configuration.
 */
@file:JvmName("OneApiExtensions")
@file:JvmMultifileClass

package com.quatato.android.api

import com.quatato.One
import com.quatato.android.api.optout.OneOptOutConfiguration

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneOptOutConfiguration instead.",
)
fun oneOptOutConfiguration(initializer: OneOptOutConfiguration.Builder.() -> Unit): OneOptOutConfiguration =
    OneOptOutConfiguration.Builder().apply(initializer).build()

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneConfigureOptOut instead.",
)
/**
 * also installs the configuration via One.setOptOutConfiguration and then returns that same object
 * to the caller.
 */
fun oneConfigureOptOut(initializer: OneOptOutConfiguration.Builder.() -> Unit): OneOptOutConfiguration =
    oneOptOutConfiguration(initializer).also {
        One.setOptOutConfiguration(it)
    }

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneOptOutConfiguration instead.",
)
fun oneGetOptOutConfiguration(): OneOptOutConfiguration = One.getOptOutConfiguration()
