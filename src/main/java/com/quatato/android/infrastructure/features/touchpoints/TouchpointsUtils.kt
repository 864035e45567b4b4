/*
 * Turns the callback-based repository create call into a suspend function that returns the created
 * touchpoint or throws the error carried by the failure callback.
 */
package com.quatato.android.infrastructure.features.touchpoints

import com.quatato.android.domain.features.touchpoints.CreateTouchpointArguments
import com.quatato.android.domain.features.touchpoints.Touchpoint
import com.quatato.android.domain.functional.Action
import com.quatato.android.domain.result.ErrorResult
import com.quatato.android.domain.result.SuccessResult
import com.quatato.android.repository.features.touchpoints.TouchpointsRepository

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun TouchpointsRepository.create(arguments: CreateTouchpointArguments): Touchpoint = suspendCancellableCoroutine {
    this.create(arguments, object : Action<ErrorResult<Exception>> {
        override fun apply(t: ErrorResult<Exception>) {
            // Resuming is skipped once the coroutine is cancelled or already resumed, since a
            // second resume would throw.
            if (it.isActive) {
                it.resumeWithException(t.value)
            }
        }
    }, object :
        Action<SuccessResult<Touchpoint>> {
        override fun apply(t: SuccessResult<Touchpoint>) {
            // The success value becomes the return value of the suspended call.
            if (it.isActive) {
                it.resume(t.value)
            }
        }
    })
}
