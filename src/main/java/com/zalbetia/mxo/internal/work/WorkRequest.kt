package com.zalbetia.mxo.internal.work

/**
 * Work to be queued on the [WorkManager]: the [worker] to run, its [priority] and an optional
 * [tag].
 */
internal interface WorkRequest {
    val priority: WorkPriority
    val tag: Any?
    val worker: Worker

    /** The operation that runs this request and reports its state. */
    fun operation(): WorkOperationPriority
}
