/*
 * Does the same for the general configuration. A builder lambda yields a OneConfiguration, the
 * configure function builds it and then stores it on One, and the getter reads it back, possibly
 * null.
 */
@file:JvmName("OneApiExtensions")
@file:JvmMultifileClass

package com.quatato.android.api

import com.quatato.One
import com.quatato.android.api.configuration.OneConfiguration

@Deprecated("This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneConfiguration instead.")
fun oneConfiguration(initializer: OneConfiguration.Builder.() -> Unit): OneConfiguration =
        OneConfiguration.Builder().apply(initializer).build()

@Deprecated("This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneConfigure instead.")
fun oneConfigure(initializer: OneConfiguration.Builder.() -> Unit): OneConfiguration =
        oneConfiguration(initializer).also {
            // Storing happens inside also, after build() has succeeded, and the built object is
            // still the return value.
            One.setConfiguration(it)
        }

@Deprecated("This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneConfiguration instead.")
fun oneGetConfiguration(): OneConfiguration? = One.getConfiguration()
