package com.zalbetia.mxo.internal.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the SDK runs its coroutines on. As an expression, `CoroutineDispatchers` is the
 * default set; `CoroutineDispatchers.io` etc. also read it.
 */
open class CoroutineDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val default: CoroutineDispatcher = Dispatchers.Default,
    val main: CoroutineDispatcher = Dispatchers.Main,
) {
    companion object : CoroutineDispatchers()
}
