/*
 * Exposes the SDK's suspend send calls to Java callers as CompletableFuture results, placed in the
 * multifile facade class One. Each public send function runs inside guardSdkDisabled and checks
 * the request. It then starts the matching suspend call with async on javaCoroutineScope and
 * bridges the Deferred into a future, which propagates cancellation back to the coroutine.
 * Failures are logged and rethrown only when throwErrors is true. Otherwise the caller gets a
 * future completed with null.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.OneInternalProvider.getLogger
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.mobile.interactions.OneRequest
import com.quatato.mobile.interactions.OneResponseCodeRequest
import com.quatato.mobile.responsetypes.OneResponse
import java.util.concurrent.ExecutionException
import java9.util.concurrent.CompletableFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

// Converts a Deferred<T> to a CompletableFuture<T>.
// When the resulting CompletableFuture is cancelled, the original Deferred will be cancelled
private fun <T> Deferred<T>.asCompletableFuture(): CompletableFuture<T> {
    val future = CompletableFuture<T>()

    // Registering this first means a caller's cancel on the returned future cancels the running
    // coroutine.
    setupCancellation(future)
    invokeOnCompletion {
        try {
            // getCompleted rethrows the Deferred's failure or cancellation, so the catch turns
            // those into an exceptional completion of the future.
            future.complete(getCompleted())
        } catch (throwable: Throwable) {
            future.completeExceptionally(throwable)
        }
    }

    return future
}

/**
 * Cancels this [Job] once the given [CompletableFuture] completes.
 * An exceptional completion of the [CompletableFuture] is passed on as the cancellation cause.
 */
private fun Job.setupCancellation(future: CompletableFuture<*>) {
    // On normal completion the exception is null, so cancel is called with no cause.
    future.whenComplete { _, exception ->
        cancel(exception?.let { it as? CancellationException ?: CancellationException("CompletableFuture was completed exceptionally", it) })
    }
}

@Throws(ExecutionException::class)
public fun sendResponseCodeLegacySupport(throwErrors: Boolean = false, request: OneResponseCodeRequest?): CompletableFuture<OneResponse> = try {
    // If guardSdkDisabled yields null, or the catch below swallows an error, the trailing elvis
    // returns a future already completed with null.
    guardSdkDisabled {
        if (throwErrors && request == null) {
            // The thrown error reaches the outer catch, which logs it and then rethrows it because
            // throwErrors is true.
            throw InteractionCode.ERROR_INVALID_CODE_REQUEST.toOneSdkError()
        } else if (request == null) {
            getLogger().log(InteractionCode.ERROR_INVALID_CODE_REQUEST)
            return@guardSdkDisabled CompletableFuture.completedFuture<OneResponse>(null)
        } else {
            // Errors raised inside oneSendResponseCode do not reach the outer catch; they surface
            // only through the returned future.
            return@guardSdkDisabled javaCoroutineScope.async {
                oneSendResponseCode(throwErrors, request)
            }.asCompletableFuture()
        }
    }
} catch (e: Throwable) {
    getLogger().error(e)
    // With throwErrors false, every synchronous failure ends as a null-completed future instead of
    // an exception.
    if (throwErrors) throw e
    null
} ?: CompletableFuture.completedFuture(null)

@Throws(ExecutionException::class)
public fun sendInteractionLegacySupport(throwErrors: Boolean = false, request: OneRequest?): CompletableFuture<OneResponse> = try {
    guardSdkDisabled {
        if (throwErrors && request == null) {
            throw InteractionCode.ERROR_INTERACTION_REQUEST_IS_NULL.toOneSdkError()
        } else if (request == null) {
            getLogger().log(InteractionCode.ERROR_INTERACTION_REQUEST_IS_NULL)
            return@guardSdkDisabled CompletableFuture.completedFuture<OneResponse>(null)
        } else {
            return@guardSdkDisabled javaCoroutineScope.async {
                oneSendInteraction(throwErrors, request)
            }.asCompletableFuture()
        }
    }
} catch (e: Throwable) {
    getLogger().error(e)
    if (throwErrors) throw e
    null
} ?: CompletableFuture.completedFuture(null)

@Throws(ExecutionException::class)
public fun sendPropertiesLegacySupport(throwErrors: Boolean = false, request: OneRequest?): CompletableFuture<OneResponse> = try {
    guardSdkDisabled {
        if (throwErrors && request == null) {
            throw InteractionCode.ERROR_INTERACTION_REQUEST_IS_NULL.toOneSdkError()
        } else if (request == null) {
            // Unlike the interaction and response-code variants, a null request here completes
            // with null without logging anything.
            return@guardSdkDisabled CompletableFuture.completedFuture<OneResponse>(null)
        } else {
            return@guardSdkDisabled javaCoroutineScope.async {
                oneSendProperties(throwErrors, request)
            }.asCompletableFuture()
        }
    }
} catch (e: Throwable) {
    getLogger().error(e)
    if (throwErrors) throw e
    null
} ?: CompletableFuture.completedFuture(null)

/**
 * These overloads fix throwErrors to false, because Java callers cannot use Kotlin default
 * arguments.
 */
@Throws(ExecutionException::class)
public fun sendInteractionLegacySupport(request: OneRequest?): CompletableFuture<OneResponse> = sendInteractionLegacySupport(false, request)
@Throws(ExecutionException::class)
public fun sendPropertiesLegacySupport(request: OneRequest?): CompletableFuture<OneResponse> = sendPropertiesLegacySupport(false, request)
@Throws(ExecutionException::class)
public fun sendResponseCodeLegacySupport(request: OneResponseCodeRequest?): CompletableFuture<OneResponse> = sendResponseCodeLegacySupport(false, request)
