/*
 * Offers builder-style factory helpers for request types, and an extension that hands an
 * app-processed interaction response to the runtime network controller. processResponse checks, in
 * order, for a non-null receiver, a valid interaction path and an available controller. Each
 * failed check raises a QuatatoException with its own system code. Errors are logged, and they are
 * rethrown only when the caller passes throwErrors = true.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.domain.systemcodes.NetworkCode
import com.quatato.mobile.interactions.OneAutomaticInteractionExclusion
import com.quatato.mobile.interactions.OneInteractionPathAssignment
import com.quatato.mobile.interactions.OneRequest
import com.quatato.mobile.interactions.OneResponseCodeRequest
import com.quatato.mobile.responsetypes.OneResponse
import com.quatato.mobile.responsetypes.toBaseResponse
import com.quatato.sdk.QuatatoException
import com.quatato.utils.Validator

/**
 * Each of these four inline helpers applies the initializer to a new Builder and returns build().
 * The empty default lambda returns whatever the builder produces with no changes.
 */
inline fun oneRequest(initializer: OneRequest.Builder.() -> Unit = {}): OneRequest {
    val builder = OneRequest.Builder()
    builder.initializer()
    return builder.build()
}

inline fun oneResponseCodeRequest(initializer: OneResponseCodeRequest.Builder.() -> Unit = {}): OneResponseCodeRequest {
    val builder = OneResponseCodeRequest.Builder()
    builder.initializer()
    return builder.build()
}

inline fun oneAutomaticInteractionExclusion(initializer: OneAutomaticInteractionExclusion.Builder.() -> Unit = {}): OneAutomaticInteractionExclusion {
    val builder = OneAutomaticInteractionExclusion.Builder()
    builder.initializer()
    return builder.build()
}

inline fun oneInteractionPathAssignment(initializer: OneInteractionPathAssignment.Builder.() -> Unit = {}): OneInteractionPathAssignment {
    val builder = OneInteractionPathAssignment.Builder()
    builder.initializer()
    return builder.build()
}


/**
 * Processes the response to an interaction.
 *
 * To help debugging, the errors are printed to the debug log,
 * and to prevent app crash, the default is not to throw the exceptions
 * (but it can be overridden with [throwErrors] argument).
 *
 * @param throwErrors if true, errors are thrown as exceptions; otherwise, they are logged
 */
@JvmOverloads
fun OneResponse?.processResponse(throwErrors: Boolean = false) {
    try {
        // A disabled SDK only logs, and nothing is thrown here even when throwErrors is true.
        if (OneInternalProvider.getSdkDisabled()) {
            OneInternalProvider.getLogger().error(messageProducer = { "SDK is disabled" })
        } else {
            try {
                // A null receiver raises ERROR_INTERACTION_RESPONSE_WAS_NULL. After this line,
                // this is smart-cast to non-null, so the members below are read directly.
                this ?: throw QuatatoException(
                    systemCode = InteractionCode.ERROR_INTERACTION_RESPONSE_WAS_NULL
                )

                // The path value is turned into a string and checked by Validator. A null result
                // raises INVALID_INTERACTION_PATH before any network call.
                val validInteractionPath = Validator.getValidInteractionPath(
                    interactionPath.value.toString()
                ) ?: throw QuatatoException(
                        systemCode = InteractionCode.INVALID_INTERACTION_PATH
                    )

                // The elvis covers the whole chain. NULL_NETWORK_CONTROLLER is raised when no
                // controller is provided, and also if the call itself returns null.
                OneInternalProvider.getRuntimeNetworkController()?.handleUserProcessedResponse(
                    validInteractionPath,
                    toBaseResponse()
                ) ?: throw QuatatoException(
                        systemCode = NetworkCode.NULL_NETWORK_CONTROLLER
                    )
            } catch (cause: QuatatoException) {
                // Known failures are logged by system code, with the message arguments spread in.
                // With throwErrors, the caller gets the error from toOneSdkError rather than the
                // QuatatoException.
                OneInternalProvider.getLogger().log(
                    systemCode = cause.systemCode,
                    throwable = cause.cause,
                    messageParams = *cause.messageArgs
                )
                if (throwErrors) throw cause.systemCode.toOneSdkError()
            } catch (ignored: Exception) {
                // Other exceptions are logged and, with throwErrors, rethrown unchanged.
                OneInternalProvider.getLogger().error(ignored)
                if (throwErrors) throw ignored
            }
        }
    } catch (throwable: Throwable) {
        // This also catches whatever the inner handlers rethrow, so with throwErrors an error is
        // logged here a second time before it propagates. Throwables that are not Exceptions are
        // handled only here.
        OneInternalProvider.getLogger().error(throwable)
        if (throwErrors) throw throwable
    }
}
