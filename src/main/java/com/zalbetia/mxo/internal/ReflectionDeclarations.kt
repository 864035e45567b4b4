package com.zalbetia.mxo.internal

/**
 * Reads a field value found by reflection as a list: framework versions keep active fragments in
 * a List, an array, a SparseArray or a Map, depending on the API level. Items not of type [T] are
 * left out; anything else gives an empty list.
 */
internal inline fun <reified T> Any?.convertObjectToList(): List<T> =
    when (this) {
        null -> emptyList()
        is Collection<*> -> filterIsInstance<T>()
        is Array<*> -> filterIsInstance<T>()
        is Map<*, *> -> values.filterIsInstance<T>()
        is android.util.SparseArray<*> -> (0 until size()).map { valueAt(it) }.filterIsInstance<T>()
        else -> emptyList()
    }
