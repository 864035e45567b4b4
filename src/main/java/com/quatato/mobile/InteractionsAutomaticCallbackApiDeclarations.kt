/*
 * Exposes entry points that work out an activity's interaction path and that register or remove
 * callbacks for triggered interactions on the runtime network controller. Callbacks are keyed by a
 * path string or by a fragment. The functions compile into the Java facade class One, which other
 * files share. Each register or remove call runs inside guardSdkDisabled, checks its arguments by
 * throwing QuatatoException, and catches every throwable so that nothing reaches the caller. Each
 * registered adapter turns the network layer's InteractionCallback into OneCallback calls, and any
 * failure inside those calls is sent to onError.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quatato.InteractionIdHelper
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.domain.systemcodes.NetworkCode
import com.quatato.android.infrastructure.server.responses.BaseResponse
import com.quatato.connectivity.NetworkOperationError
import com.quatato.interfaces.InteractionCallback
import com.quatato.mobile.interactions.OneAutomaticInteractionCallback
import com.quatato.mobile.interactions.OneCallback
import com.quatato.mobile.interactions.OneInteractionPath
import com.quatato.mobile.responsetypes.OneAPIError
import com.quatato.mobile.responsetypes.OneSDKError
import com.quatato.mobile.responsetypes.toOneResponse
import com.quatato.sdk.QuatatoException

/**
 * Returns the interaction path defined for the root view of [activity], or generates one
 * if none is defined.
 */
fun getAutomaticInteractionPath(activity: Activity?): String {
    // Unlike the register and remove functions, this one throws its QuatatoException to the caller
    // instead of logging it.
    if (activity == null) throw QuatatoException(InteractionCode.NULL_ACTIVITY_FOR_AUTOMATIC_INTERACTION_PATH)
    // The first child of the android.R.id.content frame is the root of the layout the activity
    // set. A missing frame or an empty frame both end in the same exception.
    val view: View = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        ?: throw QuatatoException(InteractionCode.NULL_ACTIVITY_ROOT_VIEW_FOR_AUTOMATIC_INTERACTION_PATH)
    val definedInteractionPath = InteractionIdHelper.getDefinedInteractionPath(view)
    // A defined path that is empty counts as undefined, so a path is generated for the view
    // instead.
    return if (definedInteractionPath.isNullOrEmpty()) {
        InteractionIdHelper.generateInteractionPathForView(activity, view)
            ?: throw QuatatoException(InteractionCode.ERROR_GENERATING_ACTIVITY_INTERACTION_PATH)
    } else {
        definedInteractionPath
    }
}

/**
 * At level ERROR, any Kotlin call site fails to compile.
 */
@Deprecated(
    message = "oneSetAutomaticInteractionCallback is bugged in this ONE version and will result in missing callbacks, use setInteractionCallback instead",
    replaceWith = ReplaceWith("setInteractionCallback"),
    level = DeprecationLevel.ERROR
)
@SinceOne("2.1.0")
fun oneSetAutomaticInteractionCallback(
    oneInteractionPath: OneInteractionPath,
    init: OneAutomaticInteractionCallback.() -> Unit = {}
) {
    try {
        // init is applied to a new OneAutomaticInteractionCallback before registration, so an
        // exception thrown by the builder lambda is also caught and logged below.
        setAutomaticInteractionCallback(oneInteractionPath, OneAutomaticInteractionCallback().apply(init))
    } catch (exception: Exception) {
        OneInternalProvider.getLogger().error(exception)
    }
}

/**
 * Registers a callback to be invoked for interactions triggered on [oneInteractionPath].
 */
@SinceOne("2.1.0")
internal fun setAutomaticInteractionCallback(
    oneInteractionPath: OneInteractionPath?,
    callback: (OneCallback)?
) {
    // The outer catch takes any Throwable that escapes guardSdkDisabled, including errors that are
    // not Exceptions.
    try {
        guardSdkDisabled {
            try {
                // The key for registration is value.toString(), so
                // removeAutomaticInteractionCallback must be given a path with the same string
                // form.
                if (oneInteractionPath?.value == null || oneInteractionPath.value.toString()
                        .isEmpty()
                ) throw QuatatoException(InteractionCode.ERROR_MISSING_INTERACTION_PATH)
                if (callback == null) throw QuatatoException(InteractionCode.ERROR_MISSING_CALLBACK)
                // When there is no controller, the safe call yields null and the elvis below
                // throws NULL_NETWORK_CONTROLLER, which the coded catch then logs.
                OneInternalProvider.getRuntimeNetworkController()?.registerTriggeredInteractionCallback(
                    oneInteractionPath.value.toString(),
                    object : InteractionCallback {
                        override fun onSuccess(interactionPath: String, response: BaseResponse) {
                            try {
                                // Converting the response and running the user's onSuccess share
                                // one try. A failure in either is reported as an SDK error with
                                // code -1 and the exception's message.
                                callback.onSuccess(response.toOneResponse())
                            } catch (ex: Exception) {
                                callback.onError(
                                    OneSDKError(-1, ex.message ?: "Unknown error occurred")
                                )
                            }
                        }

                        // Network failures go to onFailure, while onError is kept for errors
                        // raised on the SDK side.
                        override fun onError(error: NetworkOperationError) {
                            try {
                                // The HTTP status code and message from the network error are
                                // passed through unchanged.
                                callback.onFailure(
                                    OneAPIError(error.httpStatusCode, error.message)
                                )
                            } catch (ex: Exception) {
                                // If the user's onFailure throws, a fixed SDK error code is
                                // reported instead of the exception's message. An exception thrown
                                // from onError itself is not caught here.
                                callback.onError(
                                    InteractionCode.ERROR_INTERACTION_API_ERROR_NULL.toOneSdkError()
                                )
                            }
                        }
                    }
                ) ?: throw QuatatoException(NetworkCode.NULL_NETWORK_CONTROLLER)
            } catch (quatatoException: QuatatoException) {
                // A QuatatoException carries its own system code and message arguments, so it
                // is logged through the coded path. Any other exception is logged generically
                // below.
                OneInternalProvider.getLogger().log(
                    quatatoException.systemCode,
                    quatatoException.cause,
                    *quatatoException.messageArgs
                )
            } catch (exception: Exception) {
                // Exceptions without a system code are logged as they are.
                OneInternalProvider.getLogger().error(exception)
            }
        }
    } catch (throwable: Throwable) {
        OneInternalProvider.getLogger().error(throwable)
    }
}

/**
 * Stops the [OneCallback] registered for the given [oneInteractionPath] from being triggered.
 *
 * @param oneInteractionPath the interaction path of the view whose callback should be unregistered.
 */
@SinceOne("2.1.0")
fun removeAutomaticInteractionCallback(
    oneInteractionPath: OneInteractionPath?
) {
    try {
        guardSdkDisabled {
            try {
                // The value is turned into a string the same way as during registration, so it
                // matches the stored key.
                if (oneInteractionPath == null || oneInteractionPath.value.toString()
                        .isEmpty()
                ) throw QuatatoException(InteractionCode.ERROR_MISSING_INTERACTION_PATH)
                // The let yields the result of unregistering, and when the controller is null the
                // safe call yields null and the elvis throws.
                OneInternalProvider.getRuntimeNetworkController()?.let {
                    it.unregisterTriggeredInteractionCallback(
                        oneInteractionPath.value.toString()
                    )
                } ?: throw QuatatoException(NetworkCode.NULL_NETWORK_CONTROLLER)
            } catch (quatatoException: QuatatoException) {
                OneInternalProvider.getLogger().log(
                    quatatoException.systemCode,
                    quatatoException.cause,
                    *quatatoException.messageArgs
                )
            } catch (exception: Exception) {
                // As in registration, exceptions without a code are logged as they are.
                OneInternalProvider.getLogger().error(exception)
            }
        }
    } catch (throwable: Throwable) {
        // Catches throwables raised outside the inner handlers.
        OneInternalProvider.getLogger().error(throwable)
    }
}

/**
 * Registers a callback to be invoked for interactions triggered on the given [fragment].
 */
@SinceOne("2.2.0")
fun setAutomaticInteractionCallback(
    fragment: Fragment?,
    callback: (OneCallback)?
) {
    try {
        guardSdkDisabled {
            try {
                // This overload passes the fragment object itself to the controller rather than a
                // path string.
                if (fragment == null) throw QuatatoException(InteractionCode.NULL_FRAGMENT_FOR_AUTOMATIC_INTERACTION_PATH)
                if (callback == null) throw QuatatoException(InteractionCode.ERROR_MISSING_CALLBACK)
                // The adapter below maps results the same way as in the path-based overload.
                OneInternalProvider.getRuntimeNetworkController()?.registerTriggeredInteractionCallback(
                    fragment,
                    object : InteractionCallback {
                        override fun onSuccess(interactionPath: String, response: BaseResponse) {
                            try {
                                callback.onSuccess(response.toOneResponse())
                            } catch (ex: Exception) {
                                callback.onError(
                                    OneSDKError(-1, ex.message ?: "Unknown error occurred")
                                )
                            }
                        }

                        override fun onError(error: NetworkOperationError) {
                            try {
                                callback.onFailure(
                                    OneAPIError(error.httpStatusCode, error.message)
                                )
                            } catch (ex: Exception) {
                                // Reports a failure inside onFailure with a fixed SDK error code.
                                callback.onError(InteractionCode.ERROR_INTERACTION_API_ERROR_NULL.toOneSdkError())
                            }
                        }
                    }
                ) ?: throw QuatatoException(NetworkCode.NULL_NETWORK_CONTROLLER)
            } catch (quatatoException: QuatatoException) {
                OneInternalProvider.getLogger().log(
                    quatatoException.systemCode,
                    quatatoException.cause,
                    *quatatoException.messageArgs
                )
            } catch (exception: Exception) {
                OneInternalProvider.getLogger().error(exception)
            }
        }
    } catch (throwable: Throwable) {
        // As in the other entry points, no throwable reaches the caller.
        OneInternalProvider.getLogger().error(throwable)
    }
}
