/*
 * Gives each home-screen widget one view, built by its subclass through buildWidget, and passes
 * that view's window attach and detach events to the onAttached and onDetached hooks.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class Widget {
    lateinit var view: View

    private val stateChangeListener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            onDetached()
        }

        override fun onViewAttachedToWindow(view: View) {
            onAttached()
        }
    }

    fun buildWidget(from: LayoutInflater, parent: ViewGroup): View {
        view = onCreateView(from, parent)
        // Removing first keeps the listener registered only once if onCreateView returns a view
        // that was already built.
        view.removeOnAttachStateChangeListener(stateChangeListener)
        view.addOnAttachStateChangeListener(stateChangeListener)

        return view
    }

    protected open fun onAttached() {}

    protected abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View

    protected open fun onDetached() {}
}
