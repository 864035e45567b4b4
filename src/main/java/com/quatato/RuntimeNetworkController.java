/*
 * Builds runtime requests and either queues them for sending or, when offline, hands them to the
 * offline store. Each request's URI is the interaction path resolved against the configured
 * touchpoint. Its properties are the SDK extra params followed by the caller's own. On-screen
 * interactions get a response callback that passes results to the shared OptimizationsHandler, and
 * it uses the triggered variant when a callback is registered for that path. App-initiated sends
 * go through send(), which caches every non-null result before the caller's callback runs. The
 * triggered-callback map is shared state between the register/unregister methods and
 * sendInteractionRequest, and it is read at send time.
 */
package com.quatato;

import com.quatato.android.infrastructure.configuration.ConfigurationSelectors;
import com.quatato.android.infrastructure.features.interactions.offline.OfflineInteractionsManager;
import com.quatato.android.infrastructure.network.NetworkConnection;
import com.quatato.android.infrastructure.server.entitys.Property;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.android.state.QuatatoState;
import com.quatato.connectivity.HttpNetworkOperationError;
import com.quatato.interfaces.GetCallback;
import com.quatato.interfaces.InteractionCallback;
import com.quatato.responsehandlers.ExtensibleRuntimeBaseNetworkOperationCallback;
import com.quatato.responsehandlers.SendInteractionCallback;
import com.quatato.responsehandlers.SendInteractionPropertiesCallback;
import com.quatato.responsehandlers.SendInteractionUserCallback;
import com.quatato.responsehandlers.SendTriggeredInteractionCallback;
import com.quatato.sdk.logging.Logger;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QuatatoError;
import com.quatato.utils.QueueManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends the runtime requests: the interactions that come on screen (their optimizations are
 * shown), the interactions, properties and response codes the app sends, and the response codes of
 * in-app messages. Requests that cannot go out for lack of a connection are kept offline.
 */
public class RuntimeNetworkController implements NotificationResponseSender, InteractionContextLoader, CapturePointsDataSender {

    /** Queue item kinds. */
    static final int REQUEST_INTERACTION = 8;
    /**
     * Queue item kind for property-only sends. Full interactions use REQUEST_INTERACTION, which is
     * also the kind passed to saveToCache.
     */
    static final int REQUEST_PROPERTIES = 12;

    private final One.QuatatoContext quatatoContext;
    private final NetworkConnection networkConnection;
    private final OfflineInteractionsManager offlineInteractionsManager;
    private final QueueManager queueManager;
    private final Logger logger;
    private final OptimizationsHandler optimizationsHandler;
    /**
     * One error handler instance is shared by every response callback this controller creates.
     */
    private final NetworkErrorHandler runtimeApiErrorHandler = new NetworkErrorHandler();
    /**
     * Keyed by interaction path, and a new registration replaces the old one for that path.
     * ConcurrentHashMap rejects null keys and values, which is why the register and unregister
     * methods skip nulls.
     */
    private final Map<String, InteractionCallback> triggeredInteractionCallbacks = new ConcurrentHashMap<>();

    public RuntimeNetworkController(One.QuatatoContext quatatoContext, NetworkConnection networkConnection,
                                    OfflineInteractionsManager offlineInteractionsManager, QueueManager queueManager,
                                    NotificationManagerBase notificationManager, Logger logger) {
        this.quatatoContext = quatatoContext;
        this.networkConnection = networkConnection;
        this.offlineInteractionsManager = offlineInteractionsManager;
        this.queueManager = queueManager;
        this.logger = logger;
        // The handler is created with this controller and owned by it, and getOptimizationsHandler
        // returns this same instance.
        this.optimizationsHandler = new OptimizationsHandler(this, notificationManager);
    }

    public OptimizationsHandler getOptimizationsHandler() {
        return optimizationsHandler;
    }

    /**
     * The state is read fresh on every call, so a send uses whatever configuration is current at
     * that moment.
     */
    private static QuatatoState state() {
        return OneInternalProvider.getStateStore().getState();
    }

    private static String touchpoint() {
        // Null when the configuration has no touchpoint. Every sending method treats that as "not
        // configured" and stops.
        URI touchpoint = ConfigurationSelectors.getTouchpointWithAndroidScheme().invoke(state());
        return touchpoint == null ? null : touchpoint.toString();
    }

    /** The full interaction URI: a path is put under the touchpoint, a full URI is kept. */
    static String interactionUri(String touchpoint, String interactionPath) {
        // A null path resolves to the bare touchpoint, as when send() is called without a path.
        if (interactionPath == null) {
            return touchpoint;
        }
        if (interactionPath.matches(".+://.*")) {
            return interactionPath;
        }
        String base = touchpoint.endsWith("/") ? touchpoint.substring(0, touchpoint.length() - 1) : touchpoint;
        return base + (interactionPath.startsWith("/") ? interactionPath : "/" + interactionPath);
    }

    /**
     * Extra params come first, then the caller's map. A name present in both yields two Property
     * entries, not one merged entry.
     */
    private static Property[] toProperties(Map<String, String> properties) {
        List<Property> list = new ArrayList<>();
        Map<String, String> extra = OneInternalProvider.getExtraParams() == null
                ? null : OneInternalProvider.getExtraParams().getParams();
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                list.add(new Property(entry.getKey(), entry.getValue()));
            }
        }
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                list.add(new Property(entry.getKey(), entry.getValue()));
            }
        }
        // Returns null rather than an empty array when there are no properties.
        return list.isEmpty() ? null : list.toArray(new Property[0]);
    }

    private boolean hasConnection() {
        // A missing NetworkConnection counts as online.
        return networkConnection == null || networkConnection.hasInternet();
    }

    /** An interaction came on screen: send it; its optimizations are shown when it answers. */
    @Override
    public void sendInteractionRequest(String interactionPath, Map<String, String> commandParameters) {
        String touchpoint = touchpoint();
        String siteKey = ConfigurationSelectors.getRawSiteKey().invoke(state());
        // Requests are dropped silently, with no callback, when the configuration is incomplete or
        // the path is null.
        if (touchpoint == null || siteKey.isEmpty() || interactionPath == null) {
            return;
        }
        BaseRequest request = new BaseRequest(interactionUri(touchpoint, interactionPath));
        request.setProperties(toProperties(commandParameters));
        // Offline, the request is saved for later replay by onInternetBecomeAvailable and nothing
        // is queued. Without an offline manager it is lost.
        if (!hasConnection()) {
            if (offlineInteractionsManager != null) {
                offlineInteractionsManager.saveInteraction(siteKey, request);
            }
            return;
        }
        // The lookup happens per send, so a callback registered after the interaction appeared
        // affects only later sends.
        InteractionCallback triggered = triggeredInteractionCallbacks.get(interactionPath);
        ExtensibleRuntimeBaseNetworkOperationCallback callback = triggered != null
                ? new SendTriggeredInteractionCallback(interactionPath, queueManager, runtimeApiErrorHandler,
                        optimizationsHandler, quatatoContext, touchpoint, triggered)
                : new SendInteractionCallback(interactionPath, queueManager, runtimeApiErrorHandler,
                        optimizationsHandler, quatatoContext, touchpoint);
        queueManager.addToQueue(new QueueManager.QueueItem(siteKey, request, callback, REQUEST_INTERACTION));
    }

    /**
     * Sends an interaction the app asked for (or only its properties, or a response code) and
     * reports its response to the callback; the tid it brings is kept. Without a connection the
     * properties are stored for later and the callback gets an error.
     */
    public void send(String interactionPath, Map<String, String> properties, String responseCode,
                     boolean propertiesOnly, GetCallback<BaseResponse> callback) {
        String touchpoint = touchpoint();
        String siteKey = ConfigurationSelectors.getRawSiteKey().invoke(state());
        // Unlike sendInteractionRequest, a null interactionPath is accepted here and resolves to
        // the touchpoint.
        if (touchpoint == null || siteKey.isEmpty()) {
            callback.done(null, new QuatatoError(-1, "The SDK has no valid configuration (site key, touchpoint, host)."));
            return;
        }
        BaseRequest request = new BaseRequest(interactionUri(touchpoint, interactionPath));
        request.setProperties(toProperties(properties));
        request.setResponseCode(responseCode);
        if (!hasConnection()) {
            // Offline, only property-only requests are kept. A full interaction or response code
            // is not stored, but the callback still gets the error.
            if (propertiesOnly && offlineInteractionsManager != null) {
                offlineInteractionsManager.saveInteraction(siteKey, request);
            }
            callback.done(null, new QuatatoError(-1, "No internet connection."));
            return;
        }
        // Caches a successful response before notifying the caller, so the caller already sees the
        // cached state. Errors pass straight through.
        GetCallback<BaseResponse> keepingTid = (result, error) -> {
            if (result != null) {
                queueManager.saveToCache(result, REQUEST_INTERACTION);
            }
            callback.done(result, error);
        };
        ExtensibleRuntimeBaseNetworkOperationCallback networkCallback = propertiesOnly
                ? new SendInteractionPropertiesCallback(interactionPath, queueManager, runtimeApiErrorHandler, false, keepingTid)
                : new SendInteractionUserCallback(keepingTid, interactionPath, queueManager, runtimeApiErrorHandler);
        // The queue kind follows propertiesOnly, matching the network callback chosen just above.
        queueManager.addToQueue(new QueueManager.QueueItem(siteKey, request, networkCallback,
                propertiesOnly ? REQUEST_PROPERTIES : REQUEST_INTERACTION));
    }

    @Override
    public void sendResponseCodeForOptimizationPoint(boolean clearKnownProperties, String responseCode,
                                                     String interactionPath, GetCallback<BaseResponse> callback) {
        // With no caller callback, failures are only logged.
        send(interactionPath, null, responseCode, false, callback != null ? callback : (result, error) -> {
            if (error != null) {
                logger.error(error, null);
            }
        });
    }

    public void registerTriggeredInteractionCallback(String interactionPath, InteractionCallback callback) {
        if (interactionPath != null && callback != null) {
            triggeredInteractionCallbacks.put(interactionPath, callback);
        }
    }

    public void unregisterTriggeredInteractionCallback(String interactionPath) {
        if (interactionPath != null) {
            triggeredInteractionCallbacks.remove(interactionPath);
        }
    }

    /** Captured values of an interaction's capture points go out as its properties. */
    @Override
    public void sendCapturePointsBundle(String interactionPath, androidx.collection.ArrayMap<String, String> dataBundle) {
        // Captured values are sent as properties only, so when offline they are stored for later
        // replay.
        send(interactionPath, dataBundle, null, true, (result, error) -> {
            if (error != null) {
                logger.error(error, null);
            }
        });
    }

    /** A capture point that also tracks: the interaction is sent once its data has gone out. */
    @Override
    public void sendTrackingPointFromCaptureId(String interactionPath, String captureId) {
        // Sends a full interaction with no properties and no response code. Errors are only
        // logged.
        send(interactionPath, null, null, false, (result, error) -> {
            if (error != null) {
                logger.error(error, null);
            }
        });
    }

    /** A fragment's automatic interaction: keyed by the fragment's interaction path. */
    public void registerTriggeredInteractionCallback(Object fragment, InteractionCallback callback) {
        // The key is the same path fragmentInteractionPath computes for unregistering, so both
        // calls must see the fragment in the same state.
        registerTriggeredInteractionCallback(fragmentInteractionPath(fragment), callback);
    }

    public void unregisterTriggeredInteractionCallback(Object fragment) {
        unregisterTriggeredInteractionCallback(fragmentInteractionPath(fragment));
    }

    /**
     * A Fragment with a view gets the path defined on that view. Anything else, including a
     * Fragment whose view is not yet created, gets a generated path with no view.
     */
    private static String fragmentInteractionPath(Object fragment) {
        android.view.View view = fragment instanceof androidx.fragment.app.Fragment
                ? ((androidx.fragment.app.Fragment) fragment).getView()
                : null;
        return view != null
                ? InteractionIdHelper.getInteractionPathForView(fragment, view)
                : InteractionIdHelper.generateInteractionPathForView(fragment, null);
    }

    /** The app processed a response it got itself: its optimizations are shown now. */
    public void handleUserProcessedResponse(String interactionPath, BaseResponse response) {
        // Uses the same OptimizationsHandler that the queued interaction callbacks report to.
        optimizationsHandler.processOptimizations(interactionPath, response, false);
    }

    public void onInternetBecomeAvailable() {
        if (offlineInteractionsManager != null) {
            // Replays what sendInteractionRequest and property-only sends stored while offline.
            offlineInteractionsManager.processSavedInteractions();
        }
    }

    /** Reports an error to a send callback on failure of the request itself. */
    static HttpNetworkOperationError errorOf(Throwable throwable) {
        // Wraps any throwable in an HttpNetworkOperationError.
        return new HttpNetworkOperationError(throwable);
    }
}
