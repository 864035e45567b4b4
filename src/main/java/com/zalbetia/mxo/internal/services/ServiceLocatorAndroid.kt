/*
 * Sets up the Android service registry: the constructor fills the inherited ServiceLocator with
 * ready-made instances (register) and lazy factories (registerFactory), each keyed by a
 * ServiceLocatorKey value. Common services are single objects, each returned by a small lambda
 * that matches only its own key. Each grouped area shares one factory object across every key of
 * its enum, and that factory is given this locator so it can resolve other services. Order
 * matters: state services are created and registered before the SubscriberAdapter section, which
 * looks up FLOW_STORE. If that lookup finds nothing usable, the adapter falls back to
 * FlowStore.EMPTY_STORE.
 */
package com.zalbetia.mxo.internal.services

import android.content.Context
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.io.FileFactory
import com.zalbetia.mxo.internal.io.FileWriterFactory
import com.zalbetia.mxo.internal.localization.LocalizationAndroid
import com.zalbetia.mxo.internal.logging.LoggerSDK
import com.zalbetia.mxo.internal.network.http.okhttp.HttpURLFactoryOkHttp
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.IllegalSubscribeError
import com.zalbetia.mxo.internal.state.SubscriberAdapter

/**
 * The context is not kept in a field. Only the LocalizationAndroid lambda and
 * ServiceFactoryPhoneConfiguration hold on to it.
 */
internal class ServiceLocatorAndroid @Throws(IllegalSubscribeError::class) constructor(context: Context) : ServiceLocator() {

    /**
     * This block runs after the ServiceLocator superclass constructor, so register,
     * registerFactory and locate can already be called on this.
     */
    init {
        // Common ...

        register(
            key = ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS,
            value = CoroutineDispatchers,
        )
        // The dispatchers key gets both an eagerly registered instance and a factory that returns
        // that same object. Each factory lambda gets the requested key and returns null for any
        // key other than the one it was registered under.
        registerFactory(
            key = ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS,
            factory = { key ->
                when (key) {
                    ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS -> CoroutineDispatchers
                    else -> null
                }
            }
        )

        // The logger follows the same pattern: an eager instance plus a factory returning the same
        // LoggerSDK object.
        register(
            key = ServiceLocatorKeyCommon.COMMON_LOGGER,
            value = LoggerSDK,
        )
        registerFactory(
            key = ServiceLocatorKeyCommon.COMMON_LOGGER,
            factory = { key ->
                when (key) {
                    ServiceLocatorKeyCommon.COMMON_LOGGER -> LoggerSDK
                    else -> null
                }
            }
        )

        // From here on, the common services get only a factory and no eager instance.
        registerFactory(
            key = ServiceLocatorKeyCommon.COMMON_BASE_64,
            factory = { key ->
                when (key) {
                    ServiceLocatorKeyCommon.COMMON_BASE_64 -> Base64
                    else -> null
                }
            }
        )

        registerFactory(
            key = ServiceLocatorKeyCommon.COMMON_HTTP_URL_FACTORY,
            factory = { key ->
                when (key) {
                    ServiceLocatorKeyCommon.COMMON_HTTP_URL_FACTORY ->
                        HttpURLFactoryOkHttp
                    else ->
                        null
                }
            }
        )

        registerFactory(
            key = ServiceLocatorKeyCommon.COMMON_LOCALIZATION,
            factory = { key ->
                when (key) {
                    // A new LocalizationAndroid, bound to the context and LoggerSDK, is built each
                    // time this factory is invoked. Whether the result is reused depends on
                    // ServiceLocator.
                    ServiceLocatorKeyCommon.COMMON_LOCALIZATION -> LocalizationAndroid(context, LoggerSDK)
                    else -> null
                }
            }
        )

        registerFactory(
            key = ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON,
            factory = { key ->
                when (key) {
                    // commonJsonFormat() is called again on every factory invocation.
                    ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON -> commonJsonFormat()
                    else -> null
                }
            }
        )

        // State ...

        val serviceFactoryState = ServiceFactoryStateStore(locator = this)
        // Unlike the later groups, state services are created straight away. The shared factory is
        // registered for each key, then create is called, and any non-null result is registered as
        // an instance.
        for (serviceLocatorKeyState in ServiceLocatorKeyState.values()) {
            registerFactory(key = serviceLocatorKeyState, factory = serviceFactoryState)
            // When create returns null for a key, only the factory stays registered, and the
            // service is produced later through it.
            serviceFactoryState.create(key = serviceLocatorKeyState)
                ?.let { service ->
                    register(key = serviceLocatorKeyState, value = service)
                }
        }

        // Attempt to ensure access to a (S)tate(F)low(S)tore service for use with the SubscriberAdapter ...
        registerFactory(
            key = SubscriberAdapter.Key,
            factory = { key ->
                when (key) {
                    // The factory looks up FLOW_STORE and falls back to FlowStore.EMPTY_STORE when
                    // the result is missing or not a FlowStore. For example, with no store
                    // registered, the adapter wraps EMPTY_STORE and every call on it is logged as
                    // an error.
                    SubscriberAdapter.Key -> {

                        // Any exception from the lookup or from building the SubscriberAdapter is
                        // logged through LoggerSDK, and the factory returns null instead of
                        // propagating it.
                        try {
                            val factory: FlowStore<*> = requireNotNull(
                                locate(key = ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<*>
                                    ?: FlowStore.EMPTY_STORE
                            )

                            SubscriberAdapter(store = factory)
                        } catch (exception: Exception) {
                            LoggerSDK.error(exception)

                            null
                        }
                    }
                    else -> null
                }
            }
        )

        // This does the same lookup as the factory above, but registers the adapter right away. It
        // relies on the state loop having registered FLOW_STORE already; on an exception, only the
        // factory remains.
        try {
            val factory: FlowStore<*> = requireNotNull(
                locate(key = ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<*>
                    ?: FlowStore.EMPTY_STORE
            )
            register(
                key = SubscriberAdapter.Key,
                value = SubscriberAdapter(store = factory),
            )
        } catch (exception: Exception) {
            LoggerSDK.error(exception)
        }

        // IO ...

        registerFactory(
            key = ServiceLocatorKeyCommon.COMMON_FILE_FACTORY,
            factory = { key ->
                when (key) {
                    // The IO factories return shared objects rather than building new ones.
                    ServiceLocatorKeyCommon.COMMON_FILE_FACTORY -> FileFactory
                    else -> null
                }
            }
        )

        registerFactory(
            key = ServiceLocatorKeyCommon.COMMON_FILE_WRITER_FACTORY,
            factory = { key ->
                when (key) {
                    ServiceLocatorKeyCommon.COMMON_FILE_WRITER_FACTORY -> FileWriterFactory
                    else -> null
                }
            }
        )

        // Network ...

        val serviceFactoryNetwork = ServiceFactoryNetwork(locator = this)
        // Network keys get only factories, so nothing is built here. One ServiceFactoryNetwork
        // instance serves every network key.
        for (serviceLocatorKeyNetwork in ServiceLocatorKeyNetwork.values()) {
            registerFactory(key = serviceLocatorKeyNetwork, factory = serviceFactoryNetwork)
        }

        // Preferences ...

        val serviceFactoryPreferences = ServiceFactoryPreferences(locator = this)
        for (serviceLocatorKeyPreferences in ServiceLocatorKeyPreferences.values()) {
            registerFactory(key = serviceLocatorKeyPreferences, factory = serviceFactoryPreferences)
        }

        // Interaction Map ...

        val serviceLocatorInteractionMap = ServiceFactoryInteractionMap(locator = this)
        for (serviceLocatorKeyInteractionMap in ServiceLocatorKeyInteractionMap.values()) {
            registerFactory(key = serviceLocatorKeyInteractionMap, factory = serviceLocatorInteractionMap)
        }

        // Phone Configuration ...

        val serviceFactoryPhoneConfiguration = ServiceFactoryPhoneConfiguration(context, locator = this)
        // The phone-configuration factory is the only grouped factory that receives the Android
        // context.
        for (serviceLocatorKeyPhoneConfiguration in ServiceLocatorKeyPhoneConfiguration.values()) {
            registerFactory(key = serviceLocatorKeyPhoneConfiguration, factory = serviceFactoryPhoneConfiguration)
        }

        // Runtime Parameters ...

        val serviceFactoryRuntime = ServiceFactoryRuntime(locator = this)
        // Runtime, design-time, work, identity and the groups below all follow the same pattern:
        // one factory instance, registered for each key of its enum.
        for (serviceLocatorKeyRuntime in ServiceLocatorKeyRuntime.values()) {
            registerFactory(key = serviceLocatorKeyRuntime, factory = serviceFactoryRuntime)
        }

        // Design Time Parameters ...

        val serviceFactoryDesignTime = ServiceFactoryDesignTime(locator = this)
        for (serviceLocatorKeyDesignTime in ServiceLocatorKeyDesignTime.values()) {
            registerFactory(key = serviceLocatorKeyDesignTime, factory = serviceFactoryDesignTime)
        }

        // Work ...

        val serviceFactoryWork = ServiceFactoryWork(locator = this)
        for (serviceLocatorKeyWork in ServiceLocatorKeyWork.values()) {
            registerFactory(key = serviceLocatorKeyWork, factory = serviceFactoryWork)
        }

        // Identity ...

        val serviceFactoryIdentity = ServiceFactoryIdentity(locator = this)
        for (serviceLocatorKeyIdentity in ServiceLocatorKeyIdentity.values()) {
            registerFactory(key = serviceLocatorKeyIdentity, factory = serviceFactoryIdentity)
        }

        // Opt Out ...

        val serviceFactoryOptOut = ServiceFactoryOptOut(locator = this)
        for (serviceLocatorKeyOptOut in ServiceLocatorKeyOptOut.values()) {
            registerFactory(key = serviceLocatorKeyOptOut, factory = serviceFactoryOptOut)
        }

        // SQL ...

        val serviceFactorySQL = ServiceFactorySQL(locator = this)
        for (serviceLocatorKeySQL in ServiceLocatorKeySQL.values()) {
            registerFactory(key = serviceLocatorKeySQL, factory = serviceFactorySQL)
        }

        // Legacy ...

        val serviceFactoryLegacy = ServiceFactoryLegacy(locator = this)
        for (serviceLocatorKeyLegacy in ServiceLocatorKeyLegacy.values()) {
            registerFactory(key = serviceLocatorKeyLegacy, factory = serviceFactoryLegacy)
        }

        // Optimization ...

        val serviceFactoryOptimization = ServiceFactoryOptimization(locator = this)
        for (serviceLocatorKeyOptimization in ServiceLocatorKeyOptimization.values()) {
            registerFactory(key = serviceLocatorKeyOptimization, factory = serviceFactoryOptimization)
        }

        // Security ...

        val serviceFactorySecurity = ServiceFactorySecurity(locator = this)
        for (serviceLocatorKeySecurity in ServiceLocatorKeySecurity.values()) {
            registerFactory(key = serviceLocatorKeySecurity, factory = serviceFactorySecurity)
        }

        // Upgrade ...

        val serviceFactoryUpgrade = ServiceFactoryUpgrade(locator = this)
        // ServiceLocatorKeyUpgrade is used directly as a single key, so this group has exactly one
        // registration.
        registerFactory(key = ServiceLocatorKeyUpgrade, factory = serviceFactoryUpgrade)
    }
}
