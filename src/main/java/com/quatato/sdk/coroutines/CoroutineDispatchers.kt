package com.quatato.sdk.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Common [CoroutineDispatcher].
 */
interface CoroutineDispatchers {

  fun getDefault(): CoroutineDispatcher

  fun getMain(): CoroutineDispatcher

  fun getUnconfined(): CoroutineDispatcher

  fun getIo(): CoroutineDispatcher

  /**
   * The companion is the default implementation, so `CoroutineDispatchers` itself can be passed
   * wherever an instance is expected.
   */
  companion object : CoroutineDispatchers {

    /**
     * Tests can swap these dispatchers by passing another implementation.
     */
    override fun getDefault(): CoroutineDispatcher = Dispatchers.Default

    override fun getMain(): CoroutineDispatcher = Dispatchers.Main

    override fun getUnconfined(): CoroutineDispatcher = Dispatchers.Unconfined

    override fun getIo(): CoroutineDispatcher = Dispatchers.IO
  }
}
