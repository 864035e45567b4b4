/*
 * Adapts a one-argument function to the lifecycle Observer interface, forwarding each changed
 * value to that function.
 */
package com.cylano.official.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class MainActivitySamObserver<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    /**
     * Two wrappers of the same function are equal, which matches hashCode below.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    override fun hashCode() = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
