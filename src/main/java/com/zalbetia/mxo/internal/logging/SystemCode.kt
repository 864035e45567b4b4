package com.zalbetia.mxo.internal.logging

/**
 * A numbered SDK event. [message] is a String.format template filled with the parameters given
 * when the code is logged or thrown (see MXOException).
 */
interface SystemCode {
    val message: String?
    val number: Int
    val component: Components
    val level: Level

    fun geti18nKey(): String
}
