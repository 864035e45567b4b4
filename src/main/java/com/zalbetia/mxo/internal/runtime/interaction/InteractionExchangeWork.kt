/*
 * Runs each interaction exchange as queued work. The wrapped InteractionExchange becomes the
 * worker handler, and the request is enqueued with a tag and priority chosen from the kind of
 * customer data. The caller suspends until the work's status flow reaches a state other than
 * Queued or InProgress. Every status seen on the way is logged, and the final state is turned into
 * BrandInteractionData. Any error thrown while doing so is logged and returned as FailureData
 * rather than rethrown.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionExchange
import com.zalbetia.mxo.internal.work.WorkManager
import com.zalbetia.mxo.internal.work.WorkOperationState
import com.zalbetia.mxo.internal.work.WorkPriority
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

internal open class InteractionExchangeWork(
    private val workManager: WorkManager,
    private val interactionExchange: InteractionExchange,
    private val logger: Logger
) : InteractionExchange {

    /**
     * The result comes from the first settled work state. A Failed state carrying FailureData is
     * passed through unchanged, so callers must inspect the returned type instead of catching
     * exceptions.
     */
    final override suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData {
        return try {
            val request = interactionExchangeWorkRequest(
                tag = customerInteractionData.tag,
                priority = customerInteractionData.priority,
                workerHandler = interactionExchange,
                data = customerInteractionData
            )
            // ignore queued and in progress states and take the first remaining one
            val workState = workManager.enqueue(request).getStatus().onEach { workState ->
                logger.log(
                    SystemCodeInteractionExchange.INTERACTION_WORK_STATUS,
                    null,
                    customerInteractionData.interaction,
                    workState
                )
            }.filterNot { workState ->
                workState is WorkOperationState.Queued || workState is WorkOperationState.InProgress
            }.first()

            // Queued and InProgress have already been removed by the filter, so in practice only
            // Cancelled reaches the first branch.
            val brandInteractionData = when (workState) {
                WorkOperationState.Cancelled,
                WorkOperationState.InProgress,
                WorkOperationState.Queued ->
                    BrandInteractionData.FailureData(IllegalStateException("Cancelled,InProgress, or Queued"))

                // retrieve brand interaction data from work result
                is WorkOperationState.Failed -> try {
                    // Both Failed and Completed read the value stored by the work. A value that is
                    // not BrandInteractionData, or a read that throws, becomes FailureData with no
                    // throwable.
                    workState.value.value as? BrandInteractionData
                } catch (ignored: Throwable) {
                    null
                } ?: BrandInteractionData.FailureData(throwable = null)

                is WorkOperationState.Completed -> try {
                    workState.value.value as? BrandInteractionData
                } catch (ignored: Throwable) {
                    null
                } ?: BrandInteractionData.FailureData(throwable = null)
            }
            logger.log(
                SystemCodeInteractionExchange.INTERACTION_WORK_RESULT,
                null,
                customerInteractionData.interaction,
                brandInteractionData
            )
            brandInteractionData
        } catch (failure: Throwable) {
            // Errors from enqueueing, collecting the status flow or logging end here. The caller
            // always receives FailureData holding the failure.
            logger.error(failure)
            BrandInteractionData.FailureData(failure)
        }
    }

    /**
     * Both delayed kinds share one tag and both realtime kinds share another, so work is grouped
     * by delivery mode.
     */
    private val CustomerInteractionData.tag: Any
        get() = when (this) {
            is CustomerInteractionData.DelayedCustomerInteractionData,
            is CustomerInteractionData.DelayedCustomerPropertiesData -> {
                // tag for delayed interactions
                "DELAYED_CUSTOMER_INTERACTION_WORK_TAG"
            }

            is CustomerInteractionData.RealtimeCustomerInteractionData,
            is CustomerInteractionData.RealtimeCustomerPropertiesData -> {
                // tag for real time interactions
                "INTERACTION_WORK_TAG"
            }
        }

    /**
     * Realtime interactions run at HIGH priority and delayed ones at NORMAL, mirroring the tag
     * split above.
     */
    private val CustomerInteractionData.priority
        get() = when (this) {
            is CustomerInteractionData.DelayedCustomerInteractionData,
            is CustomerInteractionData.DelayedCustomerPropertiesData -> {
                // normal priority for delayed interactions
                WorkPriority.NORMAL
            }

            is CustomerInteractionData.RealtimeCustomerInteractionData,
            is CustomerInteractionData.RealtimeCustomerPropertiesData -> {
                // high priority for all real time interactions
                WorkPriority.HIGH
            }
        }
}
