/*
 * Keeps a presenter's attached view and a coroutine scope on the main dispatcher that is created
 * lazily on the first read of presenterScope. detach clears the view and cancels the scope under
 * the same lock, so the next read of presenterScope builds a fresh scope instead of handing out a
 * cancelled one.
 */
package com.zalbetia.mxo.internal.ui.mvp

import android.annotation.SuppressLint
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal open class UiPresenterBase<T : UiView> protected constructor(
    protected val dispatchers: CoroutineDispatchers = CoroutineDispatchers,
    val logger: Logger = Logger,
) : UiPresenter<T> {

    private var _uiScope: CoroutineScope? = null

    private val uiLock: ReentrantLock = ReentrantLock()

    private var _view: T? = null

    val view: T?
        get() = _view

    @SuppressLint("MissingSuperCall")
    override fun attach(theView: T) {
        _view = theView
    }

    @SuppressLint("MissingSuperCall")
    override fun reattach() {
    }

    @SuppressLint("MissingSuperCall")
    override fun detach() {
        try {
            _view = null

            // The lock is shared with the presenterScope getter, so no new scope can be created
            // and stored between the cancel and the reset to null.
            uiLock.withLock {
                _uiScope?.cancel()
                _uiScope = null
            }
        } catch (e: Throwable) {
            logger.error(e)
        }
    }

    protected val presenterScope: CoroutineScope
        get() = uiLock.withLock {
            _uiScope
                ?: CoroutineScope(dispatchers.main).also {
                    _uiScope = it
                }
        }
}
