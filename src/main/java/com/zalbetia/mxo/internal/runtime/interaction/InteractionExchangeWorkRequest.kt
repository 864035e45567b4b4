package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.work.WorkPriority
import com.zalbetia.mxo.internal.work.WorkRequest
import com.zalbetia.mxo.internal.work.WorkRequestOneTime
import com.zalbetia.mxo.internal.work.WorkResult
import com.zalbetia.mxo.internal.work.Worker

/**
 * A one-time work request that runs [workerHandler] on [data]; the brand interaction data it
 * returns is the work's result, a Success unless it is a failure of the exchange.
 */
internal fun interactionExchangeWorkRequest(
    tag: Any?,
    priority: WorkPriority,
    workerHandler: InteractionExchange,
    data: CustomerInteractionData,
): WorkRequest =
    WorkRequestOneTime(
        priority = priority,
        tag = tag,
        worker = Worker {
            when (val result = workerHandler.exchange(data)) {
                is BrandInteractionData.SuccessData -> WorkResult.Success(result)
                else -> WorkResult.Failure(result)
            }
        },
    )
