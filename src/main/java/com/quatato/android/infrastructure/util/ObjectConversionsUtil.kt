/*
 * Turns any object into a new list of its elements or values. Collections are copied, while maps,
 * SparseArray and SimpleArrayMap give their values in index order, and other iterables are cast
 * element by element. Null and unrecognised types give an empty list, and the unrecognised case is
 * logged.
 */
@file:JvmName("ObjectConversionsUtil")

package com.quatato.android.infrastructure.util

import android.util.SparseArray
import androidx.collection.SimpleArrayMap
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.CodelessCode

fun <T> Any?.convertObjectToList(): List<T> {
    return try {
        when (val obj = this) {
            is Collection<*> -> {
                // Collection is tested before Iterable, so sized collections are copied in one
                // step into a new ArrayList.
                ArrayList<T>(obj as Collection<T>)
            }
            is Map<*, *> -> {
                ArrayList<T>(obj.values as Collection<T>)
            }
            is SparseArray<*> -> {
                // SparseArray keeps its keys sorted, so keys 5 and 2 yield the value for 2 first.
                val size = obj.size()
                ArrayList<T>(size).apply {
                    for (i in 0 until size) {
                        add(obj.get(obj.keyAt(i)) as T)
                    }
                }
            }
            is SimpleArrayMap<*, *> -> {
                val size = obj.size()
                ArrayList<T>(size).apply {
                    for (i in 0 until size) {
                        add((obj as SimpleArrayMap<Any?, Any?>).get(obj.keyAt(i)) as T)
                    }
                }
            }
            is Iterable<*> -> {
                obj.map { it as T }
            }
            null -> {
                emptyList()
            }
            else -> {
                OneInternalProvider.getLogger().log(CodelessCode.UNKNOWN_TYPE_TO_LIST)
                emptyList()
            }
        }
    } catch (e: ClassCastException) {
        // A failed cast is logged and gives an empty list, not a partial one.
        OneInternalProvider.getLogger().log(CodelessCode.OBJECT_TO_LIST_ERROR, e)
        emptyList()
    }
}
