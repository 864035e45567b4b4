package com.zalbetia.mxo.internal.work

/**
 * The job of a work request.
 */
internal fun interface Worker {
    suspend fun doWork(): WorkResult
}
