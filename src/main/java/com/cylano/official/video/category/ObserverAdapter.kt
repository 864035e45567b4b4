/*
 * Wraps a plain function as a LiveData Observer whose equality follows the wrapped function rather
 * than the wrapper.
 */
package com.cylano.official.video.category

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer], forwarding every [onChanged] value to it.
 */
internal class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            /**
             * A new adapter around the same function equals one already registered.
             */
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the same delegate that equals compares, so equal adapters share a hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
