package com.zalbetia.mxo.internal.work

/**
 * Order in which queued work runs: all HIGH work before NORMAL, NORMAL before LOW.
 */
internal enum class WorkPriority {
    HIGH,
    NORMAL,
    LOW,
}
