/*
 * Holds the attached view and lazily creates a coroutine scope on the main dispatcher. Detach
 * clears the view and cancels that scope, and a later presenterScope read builds a fresh scope.
 */
package com.quatato.sdk.mvp

import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class BasePresenter<T : UiView>(
    protected val logger: Logger = Logger,
    protected val dispatchers: CoroutineDispatchers = CoroutineDispatchers
) :
    UiPresenter<T> {

  private val uiLock = ReentrantLock()

  private var _uiScope: CoroutineScope? = null

  var view: T? = null
    private set

  override fun attach(theView: T) {
    view = theView
  }

  override fun detach() {
    runCatching {
      view = null

      // The same lock guards the lazy creation below, so cancelling and creating the scope never
      // interleave.
      uiLock.withLock {
        _uiScope?.cancel()
        _uiScope = null
      }
    }.onFailure { logger.error(it) }
  }

  protected val presenterScope: CoroutineScope
    get() = uiLock.withLock {
      _uiScope ?: CoroutineScope(dispatchers.main).also { _uiScope = it }
    }
}
