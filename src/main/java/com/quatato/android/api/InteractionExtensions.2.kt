/*
 * Kotlin wrappers over the One entry point. Builder functions run a DSL block on a fresh Builder
 * and call build(). The suspend send functions pass that built request to One, enqueue it and turn
 * the OneCallback into a coroutine result. Extensions on nullable View, Uri, URI, URL, Activity
 * and Fragment receivers do nothing when the receiver is null and otherwise forward to the
 * matching One call. Together with the opt-out file, this compiles into a single Java facade
 * class, OneApiExtensions, because both declare the same JvmName with JvmMultifileClass.
 */
@file:JvmName("OneApiExtensions")
@file:JvmMultifileClass

package com.quatato.android.api

import android.app.Activity
import android.net.Uri
import android.view.View

import androidx.fragment.app.Fragment

import com.quatato.One
import com.quatato.OneInternalProvider
import com.quatato.android.api.interactions.OneAutomaticInteractionCallback
import com.quatato.android.api.interactions.OneAutomaticInteractionExclusion
import com.quatato.android.api.interactions.OneCallback
import com.quatato.android.api.interactions.OneInteractionPath
import com.quatato.android.api.interactions.OneInteractionPathAssignment
import com.quatato.android.api.interactions.OneRequest
import com.quatato.android.api.interactions.OneResponseCodeRequest
import com.quatato.android.api.responsetypes.OneAPIError
import com.quatato.android.api.responsetypes.OneResponse
import com.quatato.android.api.responsetypes.OneSDKError
import com.quatato.android.domain.systemcodes.InteractionsApiCode

import java.net.URI
import java.net.URL

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneRequest instead.",
)
/**
 * The lambda configures a fresh OneRequest.Builder, and any exception thrown by the lambda or by
 * build() propagates to the caller; the suspend send functions call this inside their coroutine
 * block.
 */
public fun oneRequest(initializer: OneRequest.Builder.() -> Unit): OneRequest =
    OneRequest.Builder().apply(initializer).build()

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneSendInteraction instead.",
)
/**
 * Suspends until the enqueued request reports back through one of the three OneCallback methods.
 * With throwErrors true, both an API failure and an SDK error are rethrown at the suspension
 * point. With it false, they are logged under distinct InteractionsApiCode values and the call
 * returns null, so a null result means an error path was taken, because onSuccess always resumes
 * with a non-null OneResponse.
 */
public suspend fun oneSendInteraction(
    throwErrors: Boolean = false,
    initializer: OneRequest.Builder.() -> Unit,
): OneResponse? =
    suspendCancellableCoroutine { continuation ->
        One.sendInteraction(oneRequest(initializer))
            .enqueue(
                object : OneCallback {
                    override fun onSuccess(response: OneResponse) {
                        // The isActive guard drops the result once the coroutine has been
                        // cancelled or already resumed, since resuming an already-resumed
                        // continuation throws IllegalStateException.
                        if (continuation.isActive) {
                            continuation.resume(response)
                        }
                    }

                    override fun onFailure(error: OneAPIError) {
                        if (continuation.isActive) {
                            // throwErrors picks the path: true resumes with the OneAPIError as an
                            // exception, and false logs and resumes with null.
                            if (throwErrors) {
                                continuation.resumeWithException(error)
                            } else {
                                OneInternalProvider.getLogger().log(
                                    InteractionsApiCode.SEND_INTERACTION_IGNORED_API_ERROR,
                                )
                                continuation.resume(null)
                            }
                        }
                    }

                    // SDK errors follow the same rule as API failures but log
                    // SEND_INTERACTION_IGNORED_SDK_ERROR instead, so the two kinds of swallowed
                    // error stay distinguishable in the log.
                    override fun onError(error: OneSDKError) {
                        if (continuation.isActive) {
                            if (throwErrors) {
                                continuation.resumeWithException(error)
                            } else {
                                OneInternalProvider.getLogger().log(
                                    InteractionsApiCode.SEND_INTERACTION_IGNORED_SDK_ERROR,
                                )
                                continuation.resume(null)
                            }
                        }
                    }
                },
            )
    }

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.process instead.",
)
/**
 * The ?. call means a null response, such as the swallowed-error result of oneSendInteraction,
 * returns null without touching One. Otherwise the response goes to One.processResponse and Unit
 * is returned.
 */
public fun OneResponse?.process(): Unit? = this?.let { One.processResponse(it) }

/**
 * Send properties to Quatato One.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneSendProperties instead.",
)
/**
 * Same callback-to-coroutine bridge as oneSendInteraction, but through One.sendProperties and
 * logging the SEND_PROPERTIES codes when errors are swallowed. The request is still built with
 * oneRequest, so properties and interactions share the OneRequest builder.
 */
public suspend fun oneSendProperties(
    throwErrors: Boolean = false,
    initializer: OneRequest.Builder.() -> Unit,
): OneResponse? =
    suspendCancellableCoroutine { continuation ->
        One.sendProperties(oneRequest(initializer))
            .enqueue(
                object : OneCallback {
                    override fun onSuccess(response: OneResponse) {
                        if (continuation.isActive) {
                            continuation.resume(response)
                        }
                    }

                    override fun onError(error: OneSDKError) {
                        if (continuation.isActive) {
                            if (throwErrors) {
                                continuation.resumeWithException(error)
                            } else {
                                OneInternalProvider.getLogger().log(
                                    InteractionsApiCode.SEND_PROPERTIES_IGNORED_SDK_ERROR,
                                )
                                continuation.resume(null)
                            }
                        }
                    }

                    // Each handler checks isActive on its own, so the order in which the overrides
                    // are declared has no effect on behaviour.
                    override fun onFailure(error: OneAPIError) {
                        if (continuation.isActive) {
                            if (throwErrors) {
                                continuation.resumeWithException(error)
                            } else {
                                OneInternalProvider.getLogger().log(
                                    InteractionsApiCode.SEND_PROPERTIES_IGNORED_API_ERROR,
                                )
                                continuation.resume(null)
                            }
                        }
                    }
                },
            )
    }

/**
 * Create a [OneResponseCodeRequest].
 */
@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneResponseCodeRequest instead.",
)
public fun oneResponseCodeRequest(initializer: OneResponseCodeRequest.Builder.() -> Unit): OneResponseCodeRequest =
    OneResponseCodeRequest.Builder().apply(initializer).build()

/**
 * Send a response code to the API.
 *
 * When [throwErrors] is true, failures are thrown for use in try catch blocks,
 * i.e: try { oneSendResponseCode(true){...} } catch (ex: Exception) {...}
 * Otherwise failures are logged and null is returned.
 *
 * @param initializer is required while creating a [OneResponseCodeRequest.Builder]
 */
@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneSendResponseCode instead.",
)
/**
 * The request is built via oneResponseCodeRequest inside the coroutine block, so an initializer
 * exception is thrown from this suspend call rather than reported through the callback. Swallowed
 * errors log the SEND_RESPONSE_CODE codes.
 */
public suspend fun oneSendResponseCode(
    throwErrors: Boolean = false,
    initializer: OneResponseCodeRequest.Builder.() -> Unit,
): OneResponse? =
    suspendCancellableCoroutine { continuation ->
        One.sendResponseCode(oneResponseCodeRequest(initializer))
            .enqueue(
                object : OneCallback {
                    override fun onSuccess(response: OneResponse) {
                        if (continuation.isActive) {
                            continuation.resume(response)
                        }
                    }

                    override fun onError(error: OneSDKError) {
                        if (continuation.isActive) {
                            if (throwErrors) {
                                continuation.resumeWithException(error)
                            } else {
                                OneInternalProvider.getLogger().log(
                                    InteractionsApiCode.SEND_RESPONSE_CODE_IGNORED_SDK_ERROR,
                                )
                                continuation.resume(null)
                            }
                        }
                    }

                    override fun onFailure(error: OneAPIError) {
                        if (continuation.isActive) {
                            if (throwErrors) {
                                continuation.resumeWithException(error)
                            } else {
                                OneInternalProvider.getLogger().log(
                                    InteractionsApiCode.SEND_RESPONSE_CODE_IGNORED_API_ERROR,
                                )
                                continuation.resume(null)
                            }
                        }
                    }
                },
            )
    }

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneInteractionPathAssignment instead.",
)
public fun oneInteractionPathAssignment(
    initializer: OneInteractionPathAssignment.Builder.() -> Unit,
): OneInteractionPathAssignment = OneInteractionPathAssignment.Builder().apply(initializer).build()

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.assignInteractionPath instead.",
)
/**
 * A null view is a no-op. Otherwise the view and the path are packed into a
 * OneInteractionPathAssignment built by the DSL helper above and handed to One.
 */
public fun View?.assignInteractionPath(oneInteractionPath: OneInteractionPath) {
    this?.let {
        One.assignInteractionPath(
            oneInteractionPathAssignment {
                // it is the non-null View captured by let, assigned to the builder's view
                // property.
                view = it
                interactionPath = oneInteractionPath
            },
        )
    }
}

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneAutomaticInteractionExclusion instead.",
)
public fun oneAutomaticInteractionExclusion(
    initializer: OneAutomaticInteractionExclusion.Builder.() -> Unit,
): OneAutomaticInteractionExclusion = OneAutomaticInteractionExclusion.Builder().apply(initializer).build()

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.excludeAutomaticInteraction instead.",
)
public fun View?.excludeAutomaticInteraction() {
    // Same null guard as assignInteractionPath; the exclusion carries only the view.
    this?.let { One.excludeAutomaticInteraction(oneAutomaticInteractionExclusion { view = it }) }
}

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneSetAutomaticInteractionCallback instead.",
)
/**
 * Unlike the Activity and Fragment overloads, this registration is keyed by the interaction path.
 * init configures a fresh OneAutomaticInteractionCallback before it is passed on.
 */
public fun oneSetAutomaticInteractionCallback(
    oneInteractionPath: OneInteractionPath,
    init: OneAutomaticInteractionCallback.() -> Unit,
) {
    One.setAutomaticInteractionCallback(
        oneInteractionPath,
        OneAutomaticInteractionCallback().apply(init),
    )
}

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneRemoveAutomaticInteractionCallback instead.",
)
public fun oneRemoveAutomaticInteractionCallback(
    oneInteractionPath: OneInteractionPath,
) {
    // Removal is keyed by the path value, matching oneSetAutomaticInteractionCallback.
    One.removeAutomaticInteractionCallback(oneInteractionPath)
}

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.sendInteractionForOutboundLink instead.",
)
/**
 * The Android Uri is converted through its string form to java.net.URI. The URI constructor throws
 * URISyntaxException on strings that Uri.parse accepts, for example one containing a space. That
 * exception, like any thrown by the send, is logged and swallowed, so the caller never sees it.
 */
public fun Uri?.sendInteractionForOutboundLink() {
    this?.let { uri ->
        try {
            One.sendInteractionForOutboundLink(URI(uri.toString()))
        } catch (e: Exception) {
            OneInternalProvider.getLogger().error(e)
        }
    }
}

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.sendInteractionForOutboundLink instead.",
)
public fun URI?.sendInteractionForOutboundLink() {
    // There is no try/catch here, unlike the Uri overload, so exceptions from One reach the
    // caller; a null receiver still does nothing.
    this?.let { One.sendInteractionForOutboundLink(it) }
}

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.sendInteractionForOutboundLink instead.",
)
public fun URL?.sendInteractionForOutboundLink() {
    // The URL goes straight to its own One overload without any conversion.
    this?.let { One.sendInteractionForOutboundLink(it) }
}

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.setAutomaticInteractionCallback instead.",
)
public fun Activity?.setAutomaticInteractionCallback(init: OneAutomaticInteractionCallback.() -> Unit) {
    // Keyed by the Activity instance rather than a path; the matching remove extension passes the
    // same Activity object to One.
    this?.let { One.setAutomaticInteractionCallback(it, OneAutomaticInteractionCallback().apply(init)) }
}

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.removeAutomaticInteractionCallback instead.",
)
public fun Activity?.removeAutomaticInteractionCallback() {
    this?.let { One.removeAutomaticInteractionCallback(it) }
}

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.setAutomaticInteractionCallback instead.",
)
public fun Fragment?.setAutomaticInteractionCallback(init: OneAutomaticInteractionCallback.() -> Unit) {
    // Same as the Activity overload, but the Fragment instance is the key.
    this?.let { One.setAutomaticInteractionCallback(it, OneAutomaticInteractionCallback().apply(init)) }
}

@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.removeAutomaticInteractionCallback instead.",
)
public fun Fragment?.removeAutomaticInteractionCallback() {
    this?.let { One.removeAutomaticInteractionCallback(it) }
}
