package com.zalbetia.mxo.internal.work

internal data class WorkResultData(val value: Any?) {
    // region Public Methods

    inline fun <reified T> tryGetValue(): T? {
        return try {
            // Generic arguments are erased even for reified T, so a List<String> cast accepts any
            // List.
            value as? T
        } catch (e: Throwable) {
            null
        }
    }

    // endregion

    // region Public Properties

    val throwable: Throwable?
        get() = value as? Throwable

    // endregion

    // region Companion Object

    companion object {
        val EMPTY = WorkResultData(value = null)
    }

    // endregion
}
