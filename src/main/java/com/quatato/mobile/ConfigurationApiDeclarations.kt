/*
 * Exposes the SDK configuration as a top-level property plus builder helpers. Reading turns the
 * state store's current state into a OneConfiguration through currentOneConfiguration. Writing
 * maps the public OneConfiguration into a domain Configuration and dispatches an update thunk to
 * the same store. oneConfigure chains the builder into the setter, so both paths end at the store.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.OneInternalProvider
import com.quatato.android.domain.configuration.ApiKey
import com.quatato.android.domain.configuration.Configuration
import com.quatato.android.domain.configuration.SharedSecret
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.UserId
import com.quatato.android.infrastructure.configuration.ConfigurationThunks
import com.quatato.mobile.configuration.OneConfiguration
import com.quatato.mobile.configuration.OneMode
import com.quatato.mobile.configuration.thinstanceWithHttps
import com.quatato.android.infrastructure.configuration.currentOneConfiguration

/**
 * The current [OneConfiguration] of the SDK. Setting it dispatches a configuration update;
 * a `null` value resets the configuration to its defaults.
 */
var configuration: OneConfiguration?
    get() =
        try {
            // When the SDK is disabled, the getter logs and returns null without reading the state
            // store.
            if (OneInternalProvider.getSdkDisabled()) {
                OneInternalProvider.getLogger().error(messageProducer = { "SDK is disabled" })
                null
            } else {
                currentOneConfiguration(OneInternalProvider.getStateStore().state)
            }
        } catch (throwable: Throwable) {
            // Any failure, Errors included, is logged and swallowed, and the getter then yields
            // null.
            OneInternalProvider.getLogger().error(throwable)
            null
        }
    set(value) {
        try {
            if (OneInternalProvider.getSdkDisabled()) {
                OneInternalProvider.getLogger().error(messageProducer = { "SDK is disabled" })
            } else {
                // The update goes through a thunk built by ConfigurationThunks rather than being
                // applied directly. The setter never throws, since every Throwable ends in the
                // catch below.
                OneInternalProvider.getStateStore().dispatch(
                    ConfigurationThunks.updateConfiguration(
                        configuration = value?.let {
                            // Each optional string is wrapped in its domain type only when
                            // present, and a missing mode becomes OneMode.USER. Assigning null
                            // skips this mapping and dispatches a default Configuration().
                            Configuration(
                                siteKey = it.siteKey?.let { SiteKey(it) },
                                touchpoint = it.touchpoint,
                                thinstance = it.thinstanceWithHttps,
                                mode = it.mode ?: OneMode.USER,
                                apiKey = it.apiKey?.let { ApiKey(it) },
                                sharedSecret = it.sharedSecret?.let { SharedSecret(it) },
                                userId = it.userId?.let { UserId(it) }
                            )
                        } ?: Configuration()
                    )
                )
            }
        } catch (throwable: Throwable) {
            OneInternalProvider.getLogger().error(throwable)
        }
    }

/**
 * Runs the initializer on a fresh builder and returns build()'s result without touching SDK state.
 */
fun oneConfiguration(initializer: OneConfiguration.Builder.() -> Unit = {}): OneConfiguration {
    val builder = OneConfiguration.Builder()
    builder.initializer()
    return builder.build()
}

/**
 * Builds the value and then assigns it to configuration, so the setter's disabled check and
 * dispatch apply. The built value is returned even when the setter only logged an error.
 */
fun oneConfigure(initializer: OneConfiguration.Builder.() -> Unit = {}): OneConfiguration {
    val cfg = oneConfiguration(initializer)
    configuration = cfg
    return cfg
}
