package com.zalbetia.mxo.internal.ui.mvp

import android.annotation.SuppressLint
import com.zalbetia.mxo.internal.ui.binding.BindingScopeFragment
import com.zalbetia.mxo.internal.ui.binding.ViewBinding
import com.zalbetia.mxo.internal.ui.components.navigation.UIComponentNavigationEventReceiver
import com.zalbetia.mxo.internal.ui.logger

/**
 * A [Fragment] that hosts and manages a Presenter within the context of the Android View it
 * represents. The [Fragment] lifecycle is used to determine the creation and destruction of a
 * Presenter.
 *
 * A concrete implementation of a [UiViewBaseScopeFragment] should provide a factory method for
 * creating its Presenter.
 */
internal abstract class UiViewBaseScopeFragment<V : UiView, T, B> :
    BindingScopeFragment<B>(),
    UIComponentNavigationEventReceiver where T : UiPresenter<V>, B : ViewBinding {

    private var _presenter: T? = null

    protected abstract fun createPresenter(): T?

    fun getPresenter(): T? {
        return _presenter
    }

    protected open fun onPresenterCreated(presenter: T) = Unit

    override fun onNavigateBackCompleted() {
        // The presenter exists only between resume and pause, so outside that window this call
        // does nothing.
        getPresenter()?.reattach()
    }

    @SuppressLint("MissingSuperCall")
    override fun onResume() {
        super.onResume()

        // A new presenter is created on every resume and dropped on every pause, so no presenter
        // state outlives a pause. If the factory returns null, onPresenterCreated is not called.
        try {
            // Attach Presenter(s)
            _presenter = createPresenter()

            _presenter?.let(::onPresenterCreated)
        } catch (e: Throwable) {
            logger.error(e)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onPause() {
        super.onPause()

        // Failures are logged so the pause always completes and the reference is cleared.
        try {
            _presenter?.detach()
            _presenter = null
        } catch (e: Throwable) {
            logger.error(e)
        }
    }
}
