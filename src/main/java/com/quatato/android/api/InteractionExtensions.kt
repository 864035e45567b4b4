/*
 * Forwards interaction calls. These cover sending outbound link, property, interaction and
 * response code requests, building request objects, and passing a response to process. They also
 * cover registering or removing automatic interaction callbacks and exclusions for activities,
 * fragments, views and paths. Overloads differ only by parameter type, and Kotlin selects one by
 * the static type of the argument. The three send functions are suspend functions, so they can
 * only be called from a coroutine or another suspend function.
 */
@file:JvmName("OneApiExtensions")
@file:JvmMultifileClass

package com.quatato.android.api

import android.app.Activity
import android.net.Uri
import android.view.View

import androidx.fragment.app.Fragment

import com.quatato.android.api.interactions.OneAutomaticInteractionExclusion
import com.quatato.android.api.interactions.OneInteractionPath
import com.quatato.android.api.interactions.OneInteractionPathAssignment
import com.quatato.android.api.interactions.OneRequest
import com.quatato.android.api.interactions.OneResponseCodeRequest
import com.quatato.android.api.responsetypes.OneResponse

import java.net.URI
import java.net.URL

/**
 * Every function in these files compiles into one Java class, OneApiExtensions, so Java callers
 * call them as static methods there. Each body only forwards to com.quatato.mobile. With no
 * ReplaceWith given, the IDE shows the message but offers no automatic rewrite.
 */
@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.sendInteractionForOutboundLink instead."
)
/**
 * The three overloads accept android.net.Uri, java.net.URI and java.net.URL. None declares a
 * return type, so each returns whatever its target does.
 */
fun sendInteractionForOutboundLink(uri: Uri) =
    com.quatato.mobile.sendInteractionForOutboundLink(uri)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.sendInteractionForOutboundLink instead."
)
fun sendInteractionForOutboundLink(uri: URI) =
    com.quatato.mobile.sendInteractionForOutboundLink(uri)


@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.sendInteractionForOutboundLink instead."
)
fun sendInteractionForOutboundLink(url: URL) =
    com.quatato.mobile.sendInteractionForOutboundLink(url)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.process instead."
)
/**
 * The declared Unit? type lets a null from the target pass through unchanged.
 */
fun process(oneResponse: OneResponse): Unit? =
    com.quatato.mobile.process(oneResponse)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneRequest instead."
)
fun oneRequest(initializer: OneRequest.Builder.() -> Unit): OneRequest =
    com.quatato.mobile.oneRequest(initializer)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneResponseCodeRequest instead."
)
fun oneResponseCodeRequest(initializer: OneResponseCodeRequest.Builder.() -> Unit): OneResponseCodeRequest =
    com.quatato.mobile.oneResponseCodeRequest(initializer)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneSendProperties instead."
)
/**
 * clearKnownProperties defaults to false only for Kotlin callers. Without JvmOverloads, Java sees
 * one method that needs it, plus the Continuation parameter added for suspend.
 */
suspend fun oneSendProperties(
    clearKnownProperties: Boolean = false,
    initializer: OneRequest.Builder.() -> Unit
): Boolean = com.quatato.mobile.oneSendProperties(clearKnownProperties, initializer)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneSendInteraction instead."
)
/**
 * This is the only send function here that returns a response, as a nullable OneResponse, rather
 * than a Boolean.
 */
suspend fun oneSendInteraction(
    clearKnownProperties: Boolean = false,
    initializer: OneRequest.Builder.() -> Unit
): OneResponse? = com.quatato.mobile.oneSendInteraction(clearKnownProperties, initializer)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneSendResponseCode instead."
)
/**
 * Takes the response code builder instead of OneRequest.Builder, but otherwise matches
 * oneSendProperties in its default and its Boolean return.
 */
suspend fun oneSendResponseCode(
    clearKnownProperties: Boolean = false,
    initializer: OneResponseCodeRequest.Builder.() -> Unit
): Boolean = com.quatato.mobile.oneSendResponseCode(clearKnownProperties, initializer)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneAutomaticInteractionExclusion instead."
)
fun oneAutomaticInteractionExclusion(initializer: OneAutomaticInteractionExclusion.Builder.() -> Unit): OneAutomaticInteractionExclusion =
    com.quatato.mobile.oneAutomaticInteractionExclusion(initializer)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.setAutomaticInteractionCallback instead."
)
/**
 * The Activity and Fragment overloads share the same initializer type and differ only in the
 * screen object passed on.
 */
fun setAutomaticInteractionCallback(
    activity: Activity,
    initializer: OneInteractionPathAssignment.Builder.() -> Unit
) = com.quatato.mobile.setAutomaticInteractionCallback(activity, initializer)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.setAutomaticInteractionCallback instead."
)
fun setAutomaticInteractionCallback(
    fragment: Fragment,
    initializer: OneInteractionPathAssignment.Builder.() -> Unit
) = com.quatato.mobile.setAutomaticInteractionCallback(fragment, initializer)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.removeAutomaticInteractionCallback instead."
)
/**
 * Takes only the screen, so no path or initializer is forwarded when removing.
 */
fun removeAutomaticInteractionCallback(activity: Activity) =
    com.quatato.mobile.removeAutomaticInteractionCallback(activity)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.removeAutomaticInteractionCallback instead."
)
fun removeAutomaticInteractionCallback(fragment: Fragment) =
    com.quatato.mobile.removeAutomaticInteractionCallback(fragment)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneInteractionPathAssignment instead."
)
fun oneInteractionPathAssignment(initializer: OneInteractionPathAssignment.Builder.() -> Unit): OneInteractionPathAssignment =
    com.quatato.mobile.oneInteractionPathAssignment(initializer)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneSetAutomaticInteractionCallback instead."
)
/**
 * The callback receives a OneResponse. What keeps it alive is up to the target, and
 * oneRemoveAutomaticInteractionCallback takes the same path type.
 */
fun oneSetAutomaticInteractionCallback(
    path: OneInteractionPath,
    callback: (OneResponse) -> Unit
) =
    com.quatato.mobile.oneSetAutomaticInteractionCallback(path, callback)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.oneRemoveAutomaticInteractionCallback instead."
)
/**
 * path is nullable here, unlike in the setter, and a null is forwarded as given.
 */
fun oneRemoveAutomaticInteractionCallback(path: OneInteractionPath?) =
    com.quatato.mobile.oneRemoveAutomaticInteractionCallback(path)

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.excludeAutomaticInteraction instead."
)
/**
 * This and the next function use block bodies, so their return type is Unit whatever the target
 * returns.
 */
fun excludeAutomaticInteraction(view: View?) {
    com.quatato.mobile.excludeAutomaticInteraction(view)
}

@Deprecated(
    message = "This api has moved and will be removed in a future release. Please use com.quatato.mobile.assignInteractionPath instead."
)
/**
 * Both view and interactionPath may be null and are forwarded without a check.
 */
fun assignInteractionPath(view: View?, interactionPath: OneInteractionPath?) {
    com.quatato.mobile.assignInteractionPath(view, interactionPath)
}
