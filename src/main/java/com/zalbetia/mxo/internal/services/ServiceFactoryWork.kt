package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.work.WorkManager

/**
 * Makes the work queue that interaction exchanges run on.
 */
internal class ServiceFactoryWork(private val locator: ServiceLocator) : ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? =
        when (key) {
            ServiceLocatorKeyWork.WORK_MANAGER -> WorkManager(locator.dispatchers, locator.logger)
            else -> null
        }
}
