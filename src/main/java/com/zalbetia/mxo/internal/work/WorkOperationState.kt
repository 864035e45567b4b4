/*
 * States of a work operation: it starts Queued, moves to InProgress, then ends as Completed or
 * Failed carrying result data, or as Cancelled.
 */
package com.zalbetia.mxo.internal.work

internal sealed class WorkOperationState {
    object Queued : WorkOperationState() {
        override fun toString(): String = "Queued"
    }

    object InProgress : WorkOperationState() {
        override fun toString(): String = "InProgress"
    }

    data class Completed(val value: WorkResultData) : WorkOperationState()
    data class Failed(val value: WorkResultData) : WorkOperationState()

    object Cancelled : WorkOperationState() {
        override fun toString(): String = "Cancelled"
    }
}
