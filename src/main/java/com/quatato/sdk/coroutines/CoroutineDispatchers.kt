/*
 * Groups four coroutine dispatchers behind an interface so code can receive them as a dependency.
 * The companion object supplies the standard kotlinx.coroutines ones and serves as the default
 * instance.
 */
package com.quatato.sdk.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Common [CoroutineDispatcher].
 */
interface CoroutineDispatchers {

  val default: CoroutineDispatcher

  val main: CoroutineDispatcher

  val unconfined: CoroutineDispatcher

  val io: CoroutineDispatcher

  /**
   * Each getter returns the matching Dispatchers value on every access instead of storing it.
   */
  companion object : CoroutineDispatchers {

    override val default: CoroutineDispatcher get() = Dispatchers.Default

    override val main: CoroutineDispatcher get() = Dispatchers.Main

    override val unconfined: CoroutineDispatcher get() = Dispatchers.Unconfined

    override val io: CoroutineDispatcher get() = Dispatchers.IO
  }
}
