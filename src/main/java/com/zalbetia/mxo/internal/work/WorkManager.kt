package com.zalbetia.mxo.internal.work

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Runs queued work one at a time on the IO dispatcher, highest priority first.
 */
internal open class WorkManager(
    dispatchers: CoroutineDispatchers,
    private val logger: Logger,
) {
    private val queue = PriorityBlockingQueue<WorkOperationPriority>()
    private val signal = Channel<Unit>(Channel.UNLIMITED)
    private val scope = CoroutineScope(dispatchers.io + SupervisorJob())

    init {
        scope.launch {
            for (ignored in signal) {
                val operation = queue.poll() ?: continue
                try {
                    operation.doWork()
                } catch (e: CancellationException) {
                    // The operation has ended as Cancelled; the queue goes on unless it was itself
                    // cancelled.
                    ensureActive()
                } catch (e: Throwable) {
                    logger.error(e)
                    operation.setStatus(WorkOperationState.Failed(WorkResultData(e)))
                }
            }
        }
    }

    /** Queues the request's operation and returns it, so its status can be followed. */
    open fun enqueue(request: WorkRequest): WorkOperationPriority {
        val operation = request.operation()
        queue.add(operation)
        signal.trySend(Unit)
        return operation
    }
}
