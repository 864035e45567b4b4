/*
 * Exposes epicMiddleware under the JVM class name EpicUtils, passing every argument unchanged to
 * flowEpicMiddleware.
 */
@file:JvmName("EpicUtils")

package com.quatato.sdk.state.middleware.epic

import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.Middleware
import kotlinx.coroutines.CoroutineDispatcher

/**
 * With the default empty epic list, each dispatch still passes through, but a warning is logged.
 */
internal fun <S> epicMiddleware(
  collectorDispatcher: CoroutineDispatcher,
  defaultEpicDispatcher: CoroutineDispatcher,
  logger: Logger = Logger,
  throwErrors: Boolean = false,
  epics: List<Epic<S>> = emptyList()
): Middleware<S> = flowEpicMiddleware(
  collectorDispatcher,
  defaultEpicDispatcher,
  logger,
  throwErrors,
  epics
)
