/*
 * Forwards building, reading and applying an opt-out configuration to com.quatato.mobile, keeping
 * no state here.
 */
@file:JvmName("OneApiExtensions")
@file:JvmMultifileClass

package com.quatato.android.api

import com.quatato.android.api.optout.OneOptOutConfiguration

/**
 * The initializer runs in the target, and this function only returns what the target builds.
 */
@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneOptOutConfiguration instead."
)
fun oneOptOutConfiguration(initializer: OneOptOutConfiguration.Builder.() -> Unit): OneOptOutConfiguration =
    com.quatato.mobile.oneOptOutConfiguration(initializer)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneOptOutConfiguration instead."
)
/**
 * This reads the same-named property in com.quatato.mobile, so nothing is built or stored. A
 * null result is passed back as is.
 */
fun oneGetOptOutConfiguration(): OneOptOutConfiguration? =
    com.quatato.mobile.oneOptOutConfiguration

/**
 * Shares its parameter and return type with oneOptOutConfiguration, so only the target function
 * called differs between the two.
 */
@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneConfigureOptOut instead."
)
fun oneConfigureOptOut(initializer: OneOptOutConfiguration.Builder.() -> Unit): OneOptOutConfiguration =
    com.quatato.mobile.oneConfigureOptOut(initializer)
