/*
 * Holds a one-time work request's priority, tag and worker, and hands out the operation that runs
 * it.
 */
package com.zalbetia.mxo.internal.work

internal open class WorkRequestOneTime(override val priority: WorkPriority = WorkPriority.NORMAL,
                                       override val tag: Any? = null,
                                       override val worker: Worker) : WorkRequest {
    // region Private Data

    private val operation: WorkOperationOneTime by lazy {
        // Made on the first call and reused after that.
        WorkOperationOneTime(request = this)
    }

    // endregion

    override fun operation(): WorkOperationPriority = operation
}
