package com.zalbetia.mxo.internal.work

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal abstract class WorkOperationStatus : WorkOperationId() {
    // region Private Data

    private val _state = MutableStateFlow<WorkOperationState>(value = WorkOperationState.Queued)

    // endregion

    // region WorkOperation

    final override fun getStatus(): StateFlow<WorkOperationState> {
        return _state
    }

    final override fun setStatus(status: WorkOperationState) {
        // Emitting into a MutableStateFlow never suspends, so tryEmit always succeeds here; an
        // equal value is conflated and collectors see no change.
        _state.tryEmit(status)
    }

    final override suspend fun doWork() {
        try {
            // InProgress is set before startWork runs, so observers see it for the whole time the
            // work runs.
            _state.emit(value = WorkOperationState.InProgress)

            val result = startWork()
            val state: WorkOperationState = when (result) {
                is WorkResult.Success -> WorkOperationState.Completed(result.value)
                is WorkResult.Failure -> WorkOperationState.Failed(result.value)
            }
            _state.emit(value = state)
        } catch (e: CancellationException) {
            // Cancelled work ends as Cancelled, and the cancellation goes on to the caller.
            _state.tryEmit(WorkOperationState.Cancelled)
            throw e
        } catch (e: Throwable) {
            // Any other Throwable from startWork ends as Failed holding that throwable, which
            // WorkResultData.throwable returns.
            _state.emit(value = WorkOperationState.Failed(value = WorkResultData(value = e)))
        }
    }

    // endregion

    // region Internal

    protected abstract suspend fun startWork(): WorkResult

    // endregion
}
