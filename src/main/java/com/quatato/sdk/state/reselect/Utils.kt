/*
 * Compares argument values, singly or as lists, for position-by-position equality.
 */
package com.quatato.sdk.state.reselect

fun areArgumentsShallowEqual(last: Any?, arg: Any?): Boolean {
    // Null on either side counts as unequal, even when both are null.
    return if (last == null || arg == null) false
    else areArgumentsShallowEqual(listOf(last), listOf(arg))
}

fun areArgumentsShallowEqual(lastArgs: List<Any?>, args: List<Any?>): Boolean {
    if (lastArgs.size == args.size) {
        lastArgs.indices.forEach {
            if (lastArgs[it] != args[it]) {
                return false
            }
        }
        return true
    }
    return false
}
