package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger

/** The registered logger, or the default one. */
internal val ServiceLocator.logger: Logger
    get() = locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger

/** The registered dispatchers, or the default ones. */
internal val ServiceLocator.dispatchers: CoroutineDispatchers
    get() = locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers ?: CoroutineDispatchers
