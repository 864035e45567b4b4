/*
 * Wraps a worker's outcome as Success or Failure, each holding its result in WorkResultData.
 */
package com.zalbetia.mxo.internal.work

internal sealed class WorkResult {
    abstract val value: WorkResultData

    class Success(result: Any?) : WorkResult() {
        /**
         * A null result becomes the shared EMPTY instance.
         */
        override val value: WorkResultData =
            result?.let { WorkResultData(value = it) } ?: WorkResultData.EMPTY
    }

    class Failure(result: Any?) : WorkResult() {
        override val value: WorkResultData =
            result?.let { WorkResultData(value = it) } ?: WorkResultData.EMPTY
    }
}
