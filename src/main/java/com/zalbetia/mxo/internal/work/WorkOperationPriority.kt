package com.zalbetia.mxo.internal.work

import java.util.concurrent.atomic.AtomicLong

/**
 * An operation ordered by [priority], then by the order it was made in.
 */
internal abstract class WorkOperationPriority : WorkOperationStatus(), Comparable<WorkOperationPriority> {

    abstract val priority: WorkPriority

    private val sequence: Long = counter.incrementAndGet()

    override fun compareTo(other: WorkOperationPriority): Int =
        compareValuesBy(this, other, { it.priority.ordinal }, { it.sequence })

    private companion object {
        val counter = AtomicLong()
    }
}
