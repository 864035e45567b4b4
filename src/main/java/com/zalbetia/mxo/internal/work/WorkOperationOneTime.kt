package com.zalbetia.mxo.internal.work

/**
 * Runs the worker of a [WorkRequest] once.
 */
internal class WorkOperationOneTime(private val request: WorkRequest) : WorkOperationPriority() {

    override val priority: WorkPriority get() = request.priority

    override suspend fun startWork(): WorkResult = request.worker.doWork()
}
