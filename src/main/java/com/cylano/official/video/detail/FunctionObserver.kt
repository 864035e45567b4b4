/*
 * Adapts a one-argument function into a LiveData Observer that forwards each value to it.
 */
package com.cylano.official.video.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: Function1<Any?, Unit>,
): Observer<Any?>,
    FunctionAdapter {
    /**
     * Observers are equal when both expose the same function delegate, so two wrappers of one
     * function compare equal; hashCode agrees by hashing that delegate.
     */
    override operator fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
