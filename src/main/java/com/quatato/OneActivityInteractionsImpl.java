/*
 * Keeps the interactions currently on screen for one activity, keyed by interaction path, and
 * drives tracking requests, cached tracking responses and their listeners from them. Views are
 * registered through addInteractionOnScreen, which sends a request through the
 * InteractionContextLoader when the SDK mode allows it; the response comes back through
 * cacheTrackInteractionResponse, which injects trackers and captures into the shared elements
 * path. Mode flags and the selected release id are read from the state store subscription, and a
 * change of release tears down every cached response, re-requesting in preview. disconnect ends
 * the subscription.
 */
package com.quatato;

import android.view.View;
import android.webkit.WebView;

import com.quatato.android.domain.systemcodes.InteractionCode;
import com.quatato.android.infrastructure.features.codeless.CodelessSelectors;
import com.quatato.android.infrastructure.features.interactions.webview.WebViewCode;
import com.quatato.android.infrastructure.features.preview.PreviewSelectors;
import com.quatato.android.infrastructure.features.sdkmode.SdkModeSelectors;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.android.state.StateStoreUtils;
import com.quatato.android.state.QuatatoState;
import com.quatato.captures.OneCaptures;
import com.quatato.highlight.InteractionVisibilityResolver;
import com.quatato.sdk.state.ConnectedStateComponent;
import com.quatato.sdk.state.Store;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

public class OneActivityInteractionsImpl implements OneActivityInteractions, InteractionsRuntimeWebCache, ConnectedStateComponent {
    /**
     * Maps each interaction path to the latest view registered for it; a key being present is what
     * counts as on screen for caching responses and for the visibility resolver.
     */
    private final ConcurrentHashMap<String, View> interactionRootViews = new ConcurrentHashMap<>();
    /**
     * Holds at most one response per path, and only for paths that were in interactionRootViews
     * when the response was cached.
     */
    private final ConcurrentHashMap<String, BaseResponse> trackInteractionResponseCache = new ConcurrentHashMap<>();
    private final OneInteractionElementsPath interactionElementsPath = OneInteractionElementsPath.getInstance();
    private final OneCaptures oneCaptures = OneCaptures.createOneCaptures();
    private final InteractionContextLoader interactionContextLoader;
    /**
     * Subscription handle; disconnect invokes it once and nulls it so a second call does nothing.
     */
    private Store.Subscription unsubscribe;

    //state variables
    private boolean isRuntimeMode;
    private boolean isPreviewMode;
    private boolean isDesignTime;
    private boolean isPreviewConfiguring;
    private boolean isInteractionTrackingDisabled;
    /**
     * Starts as null, so the first state seen always counts as a change: an empty id then runs
     * clear and any other id runs onNewReleaseSelected.
     */
    private String selectedReleaseId;

    OneActivityInteractionsImpl(final InteractionContextLoader interactionContextLoader) {
        this(interactionContextLoader, OneInternalProvider.getStateStore());
    }

    OneActivityInteractionsImpl(final InteractionContextLoader interactionContextLoader, final Store<QuatatoState> stateStore) {
        // Set before subscribing because the listener reaches onNewReleaseSelected, which reads
        // the loader.
        this.interactionContextLoader = interactionContextLoader;
        unsubscribe = StateStoreUtils.subscribeAndInvoke(stateStore, this::listenToStateChange);
    }

    /**
     * Refreshes the flags before the release check so clear and onNewReleaseSelected act on the
     * new mode. Example: previous id "r1", new id "" runs clear; new id "r2" runs
     * onNewReleaseSelected; "r1" again runs neither.
     */
    private Unit listenToStateChange(QuatatoState state) {
        isInteractionTrackingDisabled = CodelessSelectors.getIsInteractionTrackingDisabled(state);
        isPreviewMode = SdkModeSelectors.getSdkIsInPreview(state);
        isRuntimeMode = SdkModeSelectors.getSdkIsInRuntime(state);
        isDesignTime = SdkModeSelectors.getSdkIsInDesignTime(state);
        isPreviewConfiguring = PreviewSelectors.getPreviewIsConfiguring(state);
        String releaseId = PreviewSelectors.getSelectedReleaseId(state);

        if (!releaseId.equals(selectedReleaseId) && releaseId.isEmpty()) {
            clear();

        } else if (!releaseId.equals(selectedReleaseId)) {
            onNewReleaseSelected();
        }

        // Stored only after the comparison so the branches above compare against the previous id.
        selectedReleaseId = releaseId;

        // Null stands in for Kotlin Unit, the return type the subscription callback expects.
        return null;
    }

    public OneCaptures getOneCaptures() {
        return oneCaptures;
    }

    /**
     * Returns the map stored in the view tag only for a WebView whose tag holds a Map; any other
     * view, a missing tag or an exception while reading yields null, the exception being logged.
     */
    private static Map<String, String> getProperties(final View view) {
        Map<String, String> props = null;
        try {
            if(view instanceof WebView) {
                Object properties = view.getTag(R.id.th_webview_interaction_properties);
                if (properties instanceof Map) {
                    props = (Map<String, String>) properties;
                }
            }
        } catch (Exception exception) {
            OneInternalProvider.getLogger().log(WebViewCode.ERROR_GETTING_PROPERTIES_FOR_WEBVIEW_INTERACTION, exception);
        }

        return props;
    }

    /**
     * Registers an interaction shown on screen and, when tracking is allowed and the
     * interaction is available, sends a request for it.
     *
     * @param interactionPath The path for interaction view.
     * @param view            View attached to the interaction.
     */
    @Override
    public void addInteractionOnScreen(final String interactionPath, final View view) {
        // Ignored views are logged and never stored, so they are not tracked.
        if (InteractionIdHelper.isInteractionViewIgnored(view)) {
            OneInternalProvider.getLogger().log(InteractionCode.INTERACTION_ON_SCREEN_IGNORED, null, interactionPath);
            return;
        }
        // Checked before the put so that re-adding a known path swaps in the new view but sends no
        // second request and only logs that it is already on screen.
        boolean interactionExists = interactionRootViews.containsKey(interactionPath);

        interactionRootViews.put(interactionPath, view);

        if (!interactionExists) {
            OneInternalProvider.getLogger().log(InteractionCode.INTERACTION_APPEARS_ON_SCREEN, null, interactionPath);

            if (interactionContextLoader != null &&
                    (isRuntimeMode || isPreviewMode)
                    && !isInteractionTrackingDisabled) {

                // Availability is resolved against all stored views, including the one just put.
                List<String> availableInteractions = new java.util.ArrayList<>(InteractionVisibilityResolver.getAvailableInteractions(OneInternalProvider.getOnScreenActivity(), getRootViews()));

                // Sends when the path is available and preview is not configuring. In runtime
                // without preview the second condition is always true; in preview while
                // configuring nothing is sent and NOT_SENT_PREVIEW is logged, even for an
                // available path.
                if (availableInteractions.contains(interactionPath) &&
                        (!isPreviewMode || !isPreviewConfiguring)) {
                    interactionContextLoader.sendInteractionRequest(interactionPath, getProperties(view));

                } else if (isPreviewMode && isPreviewConfiguring) {
                    OneInternalProvider.getLogger().log(InteractionCode.INTERACTION_NOT_SENT_PREVIEW, null, interactionPath);

                } else {
                    OneInternalProvider.getLogger().log(InteractionCode.INTERACTION_NOT_AVAILABLE, null, interactionPath);
                }
            }

            // In design time the view joins the elements path whatever the tracking flags and
            // loader are.
            if (isDesignTime) {
                interactionElementsPath.addInteraction(interactionPath, view);
            }
        } else {
            OneInternalProvider.getLogger().log(InteractionCode.INTERACTION_ALREADY_ON_SCREEN, null, interactionPath);
        }
    }

    /**
     * Remove an interaction from the activity, after will no more be tracked.
     * Then may be added again to be tracked.
     *
     * @param interactionPath The path for interaction view.
     * @param view            View attached to the interaction.
     */
    @Override
    public void removeInteraction(String interactionPath, View view) {
        // Kept only to choose between the two log codes below.
        boolean isRemoved = interactionRootViews.remove(interactionPath) != null;

        // Captures and tracking listeners of a cached response are removed before the entry
        // itself, which is still needed for getCaptures.
        BaseResponse trackInteractionResponse = trackInteractionResponseCache.get(interactionPath);
        if (trackInteractionResponse != null) {
            oneCaptures.onInteractionRemovedFromScreen(interactionPath, trackInteractionResponse.getCaptures(), interactionElementsPath);
            interactionElementsPath.removeSingleTrackingPointEventListeners(interactionPath, trackInteractionResponse);
        }

        trackInteractionResponseCache.remove(interactionPath);
        // Runs even when the path was never stored.
        interactionElementsPath.removeInteraction(interactionPath, view);
        if (OneInternalProvider.getNotificationManager() != null) {
            ((NotificationManager) OneInternalProvider.getNotificationManager()).onInteractionRemoved(interactionPath);
        }
        if (isRemoved) {
            OneInternalProvider.getLogger().log(InteractionCode.INTERACTION_REMOVED_FROM_SCREEN, null, interactionPath);
        } else {
            OneInternalProvider.getLogger().log(InteractionCode.INTERACTION_ALREADY_REMOVED_FROM_SCREEN, null, interactionPath);
        }
    }

    /**
     * Remove all interactions from the activity, that means no interaction in the activity
     * will be tracked.
     */
    @Override
    public void removeAllInteractions() {
        // Iterates over a copy because removeInteraction deletes from the map being walked.
        List<String> interactionsCopy = new ArrayList<>(interactionRootViews.keySet());
        for (String interactionPath : interactionsCopy) {
            View view = interactionRootViews.get(interactionPath);
            removeInteraction(interactionPath, view);
        }

        // Clears anything added to the maps while the loop ran.
        interactionRootViews.clear();
        trackInteractionResponseCache.clear();
    }

    /**
     * @return a set of all interactions in the current activity context.
     */
    @Override
    public Set<String> getInteractions() {
        // Returns a fresh copy, so callers can modify it without touching the map; order follows
        // the hash map, not insertion.
        return new LinkedHashSet<>(interactionRootViews.keySet());
    }

    /**
     * @return a list of the views of all interactions in the current activity context.
     */
    @Override
    public List<View> getInteractionViews() {
        return new ArrayList<>(interactionRootViews.values());
    }

    /**
     * A response for a path that has left the screen is dropped, so removeInteraction never has to
     * tear down listeners for a view it no longer holds.
     */
    @Override
    public void cacheTrackInteractionResponse(String interactionPath, BaseResponse trackInteractionResponse) {
        //ensures the interaction is still on screen before attaching the response
        if (!interactionRootViews.containsKey(interactionPath)) {
            return;
        }

        trackInteractionResponseCache.remove(interactionPath);
        trackInteractionResponseCache.put(interactionPath, trackInteractionResponse);

        // The view is added to the elements path and trackers injected only if the response has at
        // least one capture or tracker; a null array counts as none.
        if ((trackInteractionResponse.getCaptures() != null && trackInteractionResponse.getCaptures().length > 0) ||
                (trackInteractionResponse.getTrackers() != null && trackInteractionResponse.getTrackers().length > 0)) {
            interactionElementsPath.addInteraction(interactionPath, interactionRootViews.get(interactionPath));
            interactionElementsPath.injectTrackers(interactionPath, trackInteractionResponse);
        }

        // Runs for every response kept, passing captures even when null or empty.
        oneCaptures.onInteractionResponseReceived(interactionPath, trackInteractionResponse.getCaptures(), interactionElementsPath);
    }

    @Override
    public BaseResponse getCachedTrackInteractionResponse(String interactionPath) {
        // Null when no response is cached for the path.
        return trackInteractionResponseCache.get(interactionPath);
    }

    /**
     * Triggered when the release to be previewed changes from an old one to a new one.
     * Drops the cached responses and, in preview, sends requests again for the available
     * interactions on screen.
     */
    private void onNewReleaseSelected() {
        // Without a loader nothing is torn down or requested.
        if (interactionContextLoader == null) {
            return;
        }

        // Tears down listeners only for paths that had a cached response.
        for (String interactionPath : interactionRootViews.keySet()) {
            BaseResponse trackInteractionResponse = trackInteractionResponseCache.get(interactionPath);
            if (trackInteractionResponse != null) {
                oneCaptures.onInteractionRemovedFromScreen(interactionPath, trackInteractionResponse.getCaptures(), interactionElementsPath);
                interactionElementsPath.removeSingleTrackingPointEventListeners(interactionPath, trackInteractionResponse);
            }
        }

        trackInteractionResponseCache.clear();

        // Re-requests only in preview, not in runtime; the requests carry null properties rather
        // than the WebView tag map.
        if (isPreviewMode && !isInteractionTrackingDisabled) {
            List<String> interactions = new java.util.ArrayList<>(InteractionVisibilityResolver.getAvailableInteractions(OneInternalProvider.getOnScreenActivity(), getRootViews()));

            for (String interactionPath : interactions) {
                interactionContextLoader.sendInteractionRequest(interactionPath, null);
            }
        }
    }

    /**
     * Removes the captures and tracking listeners of the cached responses
     * and clears the response cache.
     */
    private void clear() {
        // Same teardown as onNewReleaseSelected but without sending new requests; the stored views
        // stay registered.
        for (String interactionPath : interactionRootViews.keySet()) {
            BaseResponse trackInteractionResponse = trackInteractionResponseCache.get(interactionPath);
            if (trackInteractionResponse != null) {
                oneCaptures.onInteractionRemovedFromScreen(interactionPath, trackInteractionResponse.getCaptures(), interactionElementsPath);
                interactionElementsPath.removeSingleTrackingPointEventListeners(interactionPath, trackInteractionResponse);
            }
        }

        trackInteractionResponseCache.clear();
    }

    @Override
    public void disconnect() {
        if (unsubscribe != null) {
            unsubscribe.invoke();
            unsubscribe = null;
        }
    }

    /**
     * Snapshot of the stored views in map order, the set the visibility resolver checks against.
     */
    private ArrayList<View> getRootViews() {
        ArrayList rootViews = new ArrayList();

        for(Map.Entry<String, View> e : interactionRootViews.entrySet()) {
            rootViews.add(e.getValue());
        }

        return rootViews;
    }
}
