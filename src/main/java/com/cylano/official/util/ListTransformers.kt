/*
 * Builds a function that maps each list a Flowable emits to at most its first length elements.
 */
package com.cylano.official.util

import io.reactivex.Flowable

object ListTransformers {
    fun <T> limitListForFlowable(length: Int): (Flowable<List<T>>) -> Flowable<List<T>> {
        return {
            it.map { list: List<T> ->
                if (list.size >= length) list.subList(0, length) else list
            }
        }
    }
}
