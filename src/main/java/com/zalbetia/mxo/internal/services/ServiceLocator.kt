package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.Destroyable

/**
 * Registry of the SDK's services by [Key]. A service is either registered as an instance or made
 * on first [locate] by the factory registered for its key; the made instance is then kept until
 * [unregister] drops it (the factory stays, so the next locate makes a new one).
 */
abstract class ServiceLocator {

    /** Identifies one service. */
    interface Key

    private val instances = HashMap<Key, Any>()
    private val factories = HashMap<Key, ServiceFactory>()

    @Synchronized
    fun register(key: Key, value: Any) {
        instances[key] = value
    }

    @Synchronized
    fun registerFactory(key: Key, factory: ServiceFactory) {
        factories[key] = factory
    }

    /** The service for [key], made by its factory when not yet there; null if neither exists. */
    @Synchronized
    fun locate(key: Key): Any? =
        instances[key] ?: factories[key]?.create(key)?.also { instances[key] = it }

    /** Drops the instances of [keys], destroying those that hold resources. */
    @Synchronized
    fun unregister(keys: Collection<Key>) {
        keys.forEach { key -> (instances.remove(key) as? Destroyable)?.destroy() }
    }

    companion object {
        /** The locator of the running SDK, null before it is set up. */
        @JvmField
        @Volatile
        var instance: ServiceLocator? = null

        @JvmStatic
        fun getInstance(): ServiceLocator? = instance
    }
}
