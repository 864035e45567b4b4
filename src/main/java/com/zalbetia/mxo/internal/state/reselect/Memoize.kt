package com.zalbetia.mxo.internal.state.reselect

/**
 * One-entry cache of a selector: [compute] runs only when an argument differs, by identity, from
 * the previous call's arguments.
 */
class Memo<R> {
    private var lastArgs: List<Any?>? = null
    private var lastResult: R? = null

    @Synchronized
    fun get(args: List<Any?>, compute: () -> R): R {
        val last = lastArgs
        @Suppress("UNCHECKED_CAST")
        if (last != null && last.size == args.size && last.indices.all { last[it] === args[it] }) {
            return lastResult as R
        }
        val result = compute()
        lastArgs = args
        lastResult = result
        return result
    }
}
