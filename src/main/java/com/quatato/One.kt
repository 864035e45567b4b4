/*
 * Lets apps written against the com.quatato.android.api types keep working by mapping each of
 * their calls onto the com.quatato.mobile functions. Configuration getters and setters convert
 * between the two sets of types, and sends are wrapped in LegacyCall so they start only when
 * enqueued. QuatatoContext ties in with activity lifecycle callbacks: it keeps one
 * OneActivityInteractions per activity in OnScreenInteractionsManager and adds the automatic
 * interaction of each resumed activity. Its OneActivityInteractions methods then act on whichever
 * activity is on screen. init must run first, because it stores the application context and
 * registers the lifecycle callbacks that everything else depends on.
 */
package com.quatato

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quatato.android.api.codeless.OneCodelessInteractionTrackingConfiguration
import com.quatato.android.api.configuration.OneConfiguration
import com.quatato.android.api.identitytransfer.OneIdentityTransferConfiguration
import com.quatato.android.api.interactions.OneAutomaticInteractionExclusion
import com.quatato.android.api.interactions.OneCall
import com.quatato.android.api.interactions.OneCallback
import com.quatato.android.api.interactions.OneInteractionPath
import com.quatato.android.api.interactions.OneInteractionPathAssignment
import com.quatato.android.api.interactions.OneRequest
import com.quatato.android.api.interactions.OneResponseCodeRequest
import com.quatato.android.api.logging.OneLoggingConfiguration
import com.quatato.android.api.optout.OneOptOutConfiguration
import com.quatato.android.api.responsetypes.OneResponse
import com.quatato.android.infrastructure.activitylifecycle.appWasInTheBackground
import com.quatato.android.infrastructure.features.codeless.getIsInteractionTrackingDisabled
import com.quatato.android.infrastructure.features.interactions.OnScreenInteractionsManager
import com.quatato.android.infrastructure.initialization.InitializationAction
import com.quatato.android.infrastructure.server.responses.BaseResponse
import com.quatato.mobile.getAutomaticInteractionPath
import com.quatato.mobile.interactions.OneResponseCode
import com.quatato.mobile.oneCodelessInteractionTrackingConfiguration
import com.quatato.mobile.oneSendInteraction
import com.quatato.mobile.oneSendProperties
import com.quatato.mobile.oneSendResponseCode
import com.quatato.mobile.processResponse
import com.quatato.mobile.toLegacy
import com.quatato.mobile.toNew
import com.quatato.mobile.toOld
import com.quatato.mobile.javaCoroutineScope
import com.quatato.mobile.configuration as currentConfiguration
import com.quatato.mobile.processDeepLink
import com.quatato.mobile.generateIdentityTransferUri
import com.quatato.mobile.generateIdentityTransferUrl
import com.quatato.mobile.removeAutomaticInteractionCallback
import com.quatato.mobile.sendInteractionForOutboundLink
import java.net.URI
import java.net.URL
import kotlinx.coroutines.launch

/**
 * The SDK's first-generation entry point, kept for apps written against com.quatato.android.api.
 * Each call takes the old API's types and is carried out by the com.quatato.mobile API. An
 * instance holds the SDK's runtime context: the interactions on screen in each activity.
 */
class One {

    /**
     * This QuatatoContext belongs to this instance; init registers the one returned by
     * OneInternalProvider.getQuatatoContext().
     */
    @JvmField
    val quatatoContext: QuatatoContext = QuatatoContext()

    @JvmField
    val sdkExtraParamsStore: SdkExtraParams = SdkExtraParams()

    /**
     * The runtime context: follows the activities, keeps the interactions on screen in each, and
     * sends the automatic interaction of each activity that comes to the front. As
     * OneActivityInteractions it acts on the activity in front.
     */
    class QuatatoContext : OneActivityInteractions, Application.ActivityLifecycleCallbacks {

        // Returns null when no activity is on screen or nothing is kept for it. Every delegating
        // method below then does nothing, or returns an empty set or list.
        private fun current(): OneActivityInteractions? =
            OneInternalProvider.getOnScreenActivity()?.let { OnScreenInteractionsManager[it] }

        fun getOnScreenInteractions(): OneActivityInteractions? = current()

        // Reads the flag from the current snapshot of the shared state store, so the answer can
        // change between calls.
        fun isAppInBackground(): Boolean =
            appWasInTheBackground(OneInternalProvider.getStateStore().state)

        override fun addInteractionOnScreen(interactionPath: String, view: View) {
            current()?.addInteractionOnScreen(interactionPath, view)
        }

        override fun removeInteraction(interactionPath: String, view: View) {
            current()?.removeInteraction(interactionPath, view)
        }

        override fun removeAllInteractions() {
            current()?.removeAllInteractions()
        }

        // If there is no current activity, the result is an empty set rather than null, so callers
        // never need a null check.
        override fun getInteractions(): Set<String> = current()?.interactions ?: emptySet()

        override fun getInteractionViews(): List<View> = current()?.interactionViews ?: emptyList()

        // The response is kept in the current activity's entry, so it is lost once that activity
        // is destroyed and its entry is removed.
        override fun cacheTrackInteractionResponse(interactionPath: String, trackInteractionResponse: BaseResponse) {
            current()?.cacheTrackInteractionResponse(interactionPath, trackInteractionResponse)
        }

        override fun getCachedTrackInteractionResponse(interactionPath: String): BaseResponse? =
            current()?.getCachedTrackInteractionResponse(interactionPath)

        // Registered in init, so this runs for every activity of the app each time it comes to the
        // front.
        override fun onActivityResumed(activity: Activity) {
            try {
                // The entry is created before the early returns below, so an activity always has
                // one while it is resumed, even when tracking is off or the root is ignored.
                val interactions = OnScreenInteractionsManager.getOrPut(activity) {
                    OneActivityInteractionsImpl(OneInternalProvider.getRuntimeNetworkController())
                }
                // When tracking is disabled, the entry exists but no automatic interaction is
                // added.
                if (getIsInteractionTrackingDisabled(OneInternalProvider.getStateStore().state)) return
                // Takes the first child of the content frame, which is the root of the app's own
                // layout. If the frame is missing or empty, nothing is added.
                val root = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
                if (InteractionIdHelper.isInteractionViewIgnored(root)) return
                // Adding the interaction with the activity's automatic path is what sends it, as
                // OneActivityInteractions describes.
                interactions.addInteractionOnScreen(getAutomaticInteractionPath(activity), root)
            } catch (exception: Exception) {
                // Failures are only logged, so a problem in the SDK never escapes a lifecycle
                // callback into the app.
                OneInternalProvider.getLogger().error(exception)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            // Clears the interactions but keeps the entry, so the next onActivityResumed reuses it
            // through getOrPut.
            OnScreenInteractionsManager[activity]?.removeAllInteractions()
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removes the entry for good. If it is a ConnectedStateComponent, it is also
            // disconnected so it stops following the store.
            OnScreenInteractionsManager.remove(activity)?.let { (it as? com.quatato.sdk.state.ConnectedStateComponent)?.disconnect() }
        }

        // These lifecycle events need no work; the interface requires them.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /** A send of the old API: runs on the SDK's scope and reports to the old callback. */
    private class LegacyCall(private val block: suspend () -> com.quatato.mobile.responsetypes.OneResponse?) : OneCall {
        /**
         * Each enqueue launches the block again, so enqueuing the same call twice sends twice. The
         * callback runs on whatever thread the SDK scope uses.
         */
        override fun enqueue(callback: OneCallback) {
            javaCoroutineScope.launch {
                try {
                    val response = block()
                    // A null response is reported as an error with code -1 and the message "No
                    // response."
                    if (response != null) callback.onSuccess(response.toLegacy())
                    else callback.onError(com.quatato.android.api.responsetypes.OneSDKError(-1, "No response."))
                } catch (apiError: com.quatato.mobile.responsetypes.OneAPIError) {
                    callback.onFailure(apiError.toLegacy())
                } catch (sdkError: com.quatato.mobile.responsetypes.OneSDKError) {
                    callback.onError(sdkError.toLegacy())
                } catch (exception: Exception) {
                    // Any other exception becomes an error with code -1. If it has no message, for
                    // example, the text is "Unknown error."
                    callback.onError(com.quatato.android.api.responsetypes.OneSDKError(-1, exception.message ?: "Unknown error."))
                }
            }
        }
    }

    companion object {

        /**
         * Carries only the path and the properties over to the new request type.
         */
        private fun OneRequest.toNew(): com.quatato.mobile.interactions.OneRequest =
            com.quatato.mobile.interactions.OneRequest.Builder()
                .interactionPath(interactionPath.toNew())
                .properties(properties)
                .build()

        /**
         * Starts the SDK in an app: keeps the application context and follows its activities.
         * QuatatoInitProvider calls this when the app starts.
         */
        @JvmStatic
        fun init(context: Context) {
            // If the context's applicationContext is not an Application, the call does nothing.
            val application = context.applicationContext as? Application ?: return
            // Once per application (a process has one; a test runner may bring a new one per test).
            if (OneInternalProvider.getApplicationContext() === application) return
            // The context is stored before anything is registered, so callbacks that fire during
            // registration can already read it.
            OneInternalProvider.setApplicationContext(application)
            com.quatato.captures.ViewMetaInformationHelper.setMetaTagKey(R.id.th_view_meta_information)
            val store = OneInternalProvider.getStateStore()
            // Application calls lifecycle callbacks in the order they were registered. The state
            // binder therefore sees each event before QuatatoContext does.
            application.registerActivityLifecycleCallbacks(OneInternalProvider.getAndroidLifecycleStateBinder())
            application.registerActivityLifecycleCallbacks(OneInternalProvider.getQuatatoContext())
            application.registerComponentCallbacks(OneInternalProvider.getPhoneConfigurationStateBinder())
            // The result is discarded; the call is made only so the provider is asked for the
            // monitor during startup.
            OneInternalProvider.getConnectionNetworkMonitor()
            // The two actions are sent in this order, after all the callbacks are in place.
            store.dispatch(InitializationAction.LifeCycleCallbacksRegistered)
            store.dispatch(InitializationAction.AppCreated)
        }

        /**
         * Converts the new API's current configuration back to the old type on every call, so
         * changes made through either API show up here.
         */
        @JvmStatic
        fun getConfiguration(): OneConfiguration? = currentConfiguration.toOld()

        @JvmStatic
        fun setConfiguration(configuration: OneConfiguration?) {
            currentConfiguration = configuration.toNew()
        }

        /**
         * Returns null when the new API has no codeless configuration. Otherwise each of the three
         * flags is copied into an old-type object.
         */
        @JvmStatic
        fun getCodelessInteractionTrackingConfiguration(): OneCodelessInteractionTrackingConfiguration? =
            com.quatato.mobile.codelessInteractionTrackingConfiguration?.let { config ->
                OneCodelessInteractionTrackingConfiguration.Builder()
                    .disableCodelessInteractionTracking(config.disableCodelessInteractionTracking)
                    .disableOutboundLinkTracking(config.disableOutboundLinkTracking)
                    .disableWebViewInteractionTracking(config.disableWebViewInteractionTracking)
                    .build()
            }

        @JvmStatic
        fun setCodelessInteractionTrackingConfiguration(configuration: OneCodelessInteractionTrackingConfiguration?) {
            // Passing null clears the new configuration instead of setting defaults.
            com.quatato.mobile.codelessInteractionTrackingConfiguration = configuration?.let { old ->
                oneCodelessInteractionTrackingConfiguration {
                    disableCodelessInteractionTracking(old.disableCodelessInteractionTracking)
                    disableOutboundLinkTracking(old.disableOutboundLinkTracking)
                    disableWebViewInteractionTracking(old.disableWebViewInteractionTracking)
                }
            }
        }

        /**
         * Falls back to a default-built configuration when the conversion gives null, so this
         * getter never returns null.
         */
        @JvmStatic
        fun getLoggingConfiguration(): OneLoggingConfiguration =
            com.quatato.mobile.loggingConfiguration.toOld() ?: OneLoggingConfiguration.Builder().build()

        @JvmStatic
        fun setLoggingConfiguration(configuration: OneLoggingConfiguration?) {
            com.quatato.mobile.loggingConfiguration = configuration.toNew()
        }

        /**
         * Like the logging getter, this falls back to a default-built configuration instead of
         * returning null.
         */
        @JvmStatic
        fun getOptOutConfiguration(): OneOptOutConfiguration =
            com.quatato.mobile.optOutConfiguration.toOld() ?: OneOptOutConfiguration.Builder().build()

        @JvmStatic
        fun setOptOutConfiguration(configuration: OneOptOutConfiguration?) {
            com.quatato.mobile.optOutConfiguration = configuration.toNew()
        }

        /**
         * Only the disableIdentityTransfer flag is carried over in either direction.
         */
        @JvmStatic
        fun getIdentityTransferConfiguration(): OneIdentityTransferConfiguration? =
            com.quatato.mobile.getIdentityTransferConfiguration()?.let {
                OneIdentityTransferConfiguration.Builder().disableIdentityTransfer(it.disableIdentityTransfer).build()
            }

        @JvmStatic
        fun setIdentityTransferConfiguration(configuration: OneIdentityTransferConfiguration?) {
            com.quatato.mobile.setIdentityTransferConfiguration(configuration?.let {
                com.quatato.mobile.identitytransfer.OneIdentityTransferConfiguration.Builder()
                    .disableIdentityTransfer(it.disableIdentityTransfer)
                    .build()
            })
        }

        /** Links to these hosts/paths get the tid (the include list of the new API, as exact matches). */
        @JvmStatic
        fun setIdentityTransferLinksWhiteList(uris: Set<URI>) {
            // Replaces the whole include list. Each URI becomes an exact-match matcher.
            com.quatato.mobile.setIdentityTransferIncludeList(
                uris.map { com.quatato.mobile.identitytransfer.OneIdentityTransferUriMatcher.ExactMatch(it) }.toSet()
            )
        }

        /**
         * Keeps only exact-match entries, so matchers of other kinds set through the new API are
         * left out. Setting {a, b} here gives back {a, b}.
         */
        @JvmStatic
        fun getIdentityTransferLinksWhiteList(): Set<URI> =
            com.quatato.mobile.getIdentityTransferIncludeList()
                .mapNotNull { (it as? com.quatato.mobile.identitytransfer.OneIdentityTransferUriMatcher.ExactMatch)?.value }
                .toSet()

        /** Links to these never get the tid (the exclude list of the new API, as exact matches). */
        @JvmStatic
        fun setIdentityTransferLinksBlackList(uris: Set<URI>) {
            // Replaces the whole exclude list in the same way as the white list above.
            com.quatato.mobile.setIdentityTransferExcludeList(
                uris.map { com.quatato.mobile.identitytransfer.OneIdentityTransferUriMatcher.ExactMatch(it) }.toSet()
            )
        }

        /**
         * As with the white list, only exact-match entries come back.
         */
        @JvmStatic
        fun getIdentityTransferLinksBlackList(): Set<URI> =
            com.quatato.mobile.getIdentityTransferExcludeList()
                .mapNotNull { (it as? com.quatato.mobile.identitytransfer.OneIdentityTransferUriMatcher.ExactMatch)?.value }
                .toSet()

        /**
         * A null URI is passed on to the new API's extension function as it is.
         */
        @JvmStatic
        fun processDeepLink(uri: URI?) {
            uri.processDeepLink()
        }

        @JvmStatic
        fun createUriWithTid(uri: Uri?): Uri? = uri.generateIdentityTransferUri()

        @JvmStatic
        fun createUriWithTid(uri: URI?): URI? = uri.generateIdentityTransferUri()

        @JvmStatic
        fun createUrlWithTid(url: URL?): URL? = url.generateIdentityTransferUrl()

        /**
         * No request is sent here; the returned call sends it only when enqueue is called.
         */
        @JvmStatic
        fun sendInteraction(request: OneRequest): OneCall = LegacyCall { oneSendInteraction(true, request.toNew()) }

        @JvmStatic
        fun sendProperties(request: OneRequest): OneCall = LegacyCall { oneSendProperties(true, request.toNew()) }

        @JvmStatic
        fun sendResponseCode(request: OneResponseCodeRequest): OneCall = LegacyCall {
            // The response code's value is wrapped in the new OneResponseCode; only the path and
            // the code are carried over.
            oneSendResponseCode(
                true,
                com.quatato.mobile.interactions.OneResponseCodeRequest.Builder()
                    .interactionPath(request.interactionPath.toNew())
                    .responseCode(OneResponseCode(request.responseCode.value))
                    .build()
            )
        }

        @JvmStatic
        fun processResponse(response: OneResponse) {
            // The response is converted to the new type before it is processed.
            response.toNew().processResponse()
        }

        @JvmStatic
        fun assignInteractionPath(assignment: OneInteractionPathAssignment) {
            // A null interaction path on the assignment stays null after conversion.
            com.quatato.mobile.assignInteractionPath(
                com.quatato.mobile.interactions.OneInteractionPathAssignment.Builder()
                    .view(assignment.view)
                    .interactionPath(assignment.interactionPath?.toNew())
                    .build()
            )
        }

        @JvmStatic
        fun excludeAutomaticInteraction(exclusion: OneAutomaticInteractionExclusion) {
            com.quatato.mobile.excludeAutomaticInteraction(
                com.quatato.mobile.interactions.OneAutomaticInteractionExclusion.Builder().view(exclusion.view).build()
            )
        }

        /**
         * Each overload converts the old callback with toNew before passing it on, so the new API
         * keeps the converted callback, not the one given here.
         */
        @JvmStatic
        fun setAutomaticInteractionCallback(path: OneInteractionPath, callback: OneCallback) {
            com.quatato.mobile.setAutomaticInteractionCallback(path.toNew(), callback.toNew())
        }

        @JvmStatic
        fun setAutomaticInteractionCallback(activity: Activity, callback: OneCallback) {
            com.quatato.mobile.setAutomaticInteractionCallback(activity, callback.toNew())
        }

        @JvmStatic
        fun setAutomaticInteractionCallback(fragment: Fragment, callback: OneCallback) {
            com.quatato.mobile.setAutomaticInteractionCallback(fragment, callback.toNew())
        }

        @JvmStatic
        fun removeAutomaticInteractionCallback(path: OneInteractionPath) {
            com.quatato.mobile.removeAutomaticInteractionCallback(path.toNew())
        }

        @JvmStatic
        fun removeAutomaticInteractionCallback(activity: Activity) {
            // Builds the path the same way onActivityResumed names the automatic interaction. If
            // that string is not a valid URI, the URI constructor throws.
            com.quatato.mobile.removeAutomaticInteractionCallback(com.quatato.mobile.interactions.OneInteractionPath(URI(getAutomaticInteractionPath(activity))))
        }

        /**
         * Removing by fragment works only through the new API's extension function.
         */
        @JvmStatic
        fun removeAutomaticInteractionCallback(fragment: Fragment) {
            fragment.removeAutomaticInteractionCallback()
        }

        /**
         * Both overloads pass the link to the new API's outbound-link send; no call object is
         * returned.
         */
        @JvmStatic
        fun sendInteractionForOutboundLink(uri: URI) {
            uri.sendInteractionForOutboundLink()
        }

        @JvmStatic
        fun sendInteractionForOutboundLink(url: URL) {
            url.sendInteractionForOutboundLink()
        }
    }
}
