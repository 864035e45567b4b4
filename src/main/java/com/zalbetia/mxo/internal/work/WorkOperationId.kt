package com.zalbetia.mxo.internal.work

import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

/**
 * A queued unit of work with a unique [id]; [getStatus] follows it from Queued to its end state.
 */
internal abstract class WorkOperationId {

    val id: String = UUID.randomUUID().toString()

    abstract fun getStatus(): StateFlow<WorkOperationState>

    abstract fun setStatus(status: WorkOperationState)

    abstract suspend fun doWork()
}
