package com.zalbetia.mxo.internal.data

/**
 * An object a data source stores and finds by its [id].
 */
interface Entity {
    val id: Value?
}
