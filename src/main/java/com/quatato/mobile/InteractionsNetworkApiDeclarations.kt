/*
 * Sends interaction, properties-only and response-code requests to the server and turns the reply
 * into a OneResponse. Each public suspend function passes its request fields to send, which runs
 * inside guardSdkDisabled, checks the path and calls sendToServer. sendToServer suspends until the
 * runtime network controller's callback resumes it with a SendResult. send then maps a success to
 * a response that carries the path, and maps a failure or QuatatoException to a logged null, or to
 * a thrown error with throwErrors. The Java forms run the same suspend functions on
 * javaCoroutineScope and return a CompletableFuture.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.domain.systemcodes.NetworkCode
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInDesignTime
import com.quatato.android.infrastructure.server.responses.BaseResponse
import com.quatato.interfaces.GetCallback
import com.quatato.mobile.interactions.OneRequest
import com.quatato.mobile.interactions.OneResponseCodeRequest
import com.quatato.mobile.responsetypes.OneAPIError
import com.quatato.mobile.responsetypes.OneResponse
import com.quatato.mobile.responsetypes.toOneResponse
import com.quatato.sdk.QuatatoException
import com.quatato.utils.QuatatoError
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.future.asCompletableFuture
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The scope of sends started from Java callers and fire-and-forget sends; it outlives any screen.
 */
internal val javaCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Carries the callback outcome out of the suspension, so send decides outside the callback whether
 * to log, return null or throw.
 */
private sealed class SendResult {
    class Success(val response: BaseResponse) : SendResult()
    // Null when the callback gave neither a result nor an error.
    class Failure(val error: QuatatoError?) : SendResult()
}

private suspend fun sendToServer(
    interactionPath: String,
    properties: Map<String, String>?,
    responseCode: String?,
    propertiesOnly: Boolean,
): SendResult {
    // In design time nothing is sent. This check runs before the controller lookup, so it still
    // applies when no controller exists.
    if (sdkIsInDesignTime(OneInternalProvider.getStateStore().state)) {
        throw QuatatoException(InteractionCode.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
    }
    val controller = OneInternalProvider.getRuntimeNetworkController()
        ?: throw QuatatoException(NetworkCode.NULL_NETWORK_CONTROLLER)
    // The isActive check skips resuming once the caller is cancelled or the continuation has
    // already been resumed, so a repeated callback is ignored.
    return suspendCancellableCoroutine { continuation ->
        controller.send(interactionPath, properties, responseCode, propertiesOnly, GetCallback<BaseResponse> { result, error ->
            if (continuation.isActive) {
                // Success needs a result and no error. A result that arrives together with an
                // error counts as a Failure carrying that error.
                continuation.resume(
                    if (result != null && error == null) SendResult.Success(result) else SendResult.Failure(error)
                )
            }
        })
    }
}

private suspend fun send(
    throwErrors: Boolean,
    interactionPath: String?,
    properties: Map<String, String>?,
    responseCode: String?,
    propertiesOnly: Boolean,
): OneResponse? = guardSdkDisabled(throwErrors) {
    try {
        // Null and "" both fail as a missing path; oneSendProperties turns "" into "/" before it
        // reaches here.
        val path = interactionPath?.takeIf { it.isNotEmpty() }
            ?: throw QuatatoException(InteractionCode.ERROR_MISSING_INTERACTION_PATH)
        // The design-time and missing-controller exceptions thrown by sendToServer are caught
        // below, the same way as the path check.
        when (val result = sendToServer(path, properties, responseCode, propertiesOnly)) {
            is SendResult.Success -> result.response.also { it.interactionPath = path }.toOneResponse()
            is SendResult.Failure -> {
                // Missing error details fall back to code -1 and "Unknown error.", so
                // Failure(null) gives OneAPIError(-1, "Unknown error.").
                val apiError = OneAPIError(result.error?.code ?: -1, result.error?.message ?: "Unknown error.")
                OneInternalProvider.getLogger().log(
                    if (propertiesOnly) com.quatato.android.domain.systemcodes.InteractionsApiCode.SEND_PROPERTIES_IGNORED_API_ERROR
                    else com.quatato.android.domain.systemcodes.InteractionsApiCode.SEND_INTERACTION_IGNORED_API_ERROR,
                    null,
                    path,
                    apiError.httpStatusCode,
                )
                // With throwErrors the API error goes to the caller; otherwise the failure is only
                // logged and null is returned.
                if (throwErrors) throw apiError
                null
            }
        }
    } catch (quatatoException: QuatatoException) {
        OneInternalProvider.getLogger().log(quatatoException.systemCode, quatatoException.cause, *quatatoException.messageArgs)
        // Internal codes are converted with toOneSdkError before they reach the caller; without
        // throwErrors the log entry is the only trace.
        if (throwErrors) throw quatatoException.systemCode.toOneSdkError()
        null
    }
}

/**
 * Sends an interaction (its path and properties) and gives the server's response: the user's tid
 * and the optimizations for the interaction. A failure gives null, or is thrown with throwErrors.
 */
suspend fun oneSendInteraction(throwErrors: Boolean = false, request: OneRequest): OneResponse? =
    send(throwErrors, request.path.value.toString(), request.properties, null, false)

/** Sends only properties, under the request's path (the touchpoint when it has none). */
suspend fun oneSendProperties(throwErrors: Boolean = false, request: OneRequest): OneResponse? =
    send(throwErrors, request.path.value.toString().ifEmpty { "/" }, request.properties, null, true)

/** Reports a response code (e.g. the offer the user took) for an interaction. */
suspend fun oneSendResponseCode(throwErrors: Boolean = false, request: OneResponseCodeRequest): OneResponse? =
    send(throwErrors, request.interactionPath.value.toString(), null, request.responseCode.value, false)

/** The Java form of oneSendInteraction (API 24 and above). */
fun sendInteraction(request: OneRequest): java.util.concurrent.CompletableFuture<OneResponse?> =
    javaCoroutineScope.async { oneSendInteraction(false, request) }.asCompletableFuture()

/** The Java form of oneSendProperties (API 24 and above). */
fun sendProperties(request: OneRequest): java.util.concurrent.CompletableFuture<OneResponse?> =
    javaCoroutineScope.async { oneSendProperties(false, request) }.asCompletableFuture()

/** The Java form of oneSendResponseCode (API 24 and above). */
fun sendResponseCode(request: OneResponseCodeRequest): java.util.concurrent.CompletableFuture<OneResponse?> =
    javaCoroutineScope.async { oneSendResponseCode(false, request) }.asCompletableFuture()
