/*
 * Sends the design-time (admin) requests for releases, interaction contexts, tracking points,
 * capture points and data attributes through OneDesignTimeApi, and adapts each reply to a
 * NetworkOperationUICallback. The constructor subscribes to the shared state store, and from then
 * on the touchpoint URI, workspace id and on-screen activity fields follow the state; later
 * requests read those fields when they run. Interaction context responses are cached in an
 * InteractionsDesignTimeWebCache, which the delete and remove methods read back. Failures are
 * mostly passed to a replaceable NetworkErrorHandler together with the UI callback. disconnect
 * ends the store subscription.
 */
package com.quatato;

import android.app.Activity;

import com.quatato.adminscreens.CapturePointModel;
import com.quatato.adminscreens.ModelFactory;
import com.quatato.adminscreens.TrackingPointModel;
import com.quatato.android.domain.systemcodes.ConfigurationCode;
import com.quatato.android.domain.systemcodes.NetworkCode;
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleSelectors;
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors;
import com.quatato.android.infrastructure.network.NetworkConnection;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.requests.AddEditCapturePointRequest;
import com.quatato.android.infrastructure.server.requests.AddNewDataAttributeRequest;
import com.quatato.android.infrastructure.server.requests.AddOnClickTrackingPointRequest;
import com.quatato.android.infrastructure.server.requests.AddOnLoadTrackingPointRequest;
import com.quatato.android.infrastructure.server.requests.AddTrackingPointRequest;
import com.quatato.android.infrastructure.server.requests.EditTrackingPointRequest;
import com.quatato.android.infrastructure.server.responses.ActivityTypesResponse;
import com.quatato.android.infrastructure.server.responses.AddEditCapturePointResponse;
import com.quatato.android.infrastructure.server.responses.AddEditTrackingPointResponse;
import com.quatato.android.infrastructure.server.responses.AddNewDataAttributeResponse;
import com.quatato.android.infrastructure.server.responses.DataAttributesListResponse;
import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.android.infrastructure.server.responses.PropositionResponse;
import com.quatato.android.state.StateStoreUtils;
import com.quatato.android.state.QuatatoState;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.connectivity.OneDesignTimeApi;
import com.quatato.highlight.InteractionVisibilityResolver;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.ConnectedStateComponent;
import com.quatato.sdk.state.Store;
import com.quatato.utils.AdminErrorHandler;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.TextUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements PreviewModeDataLoader through loadPreviewReleasesData and ConnectedStateComponent
 * through disconnect, which releases the subscription opened in the constructor.
 */
public class DesignTimeNetworkController implements PreviewModeDataLoader, ConnectedStateComponent {

    private final Logger logger;
    /**
     * Created once per controller and cleared at the start of every loadInteractionsContext.
     * Successful lookup, create and rename responses are stored in it under the interaction string
     * the caller passed, and deleteCapturePoint, deleteTrackingPoint and the remove methods read
     * it back.
     */
    private final InteractionsDesignTimeWebCache interactionsAdminModeWebCache;
    private NetworkConnection networkConnectionHelper;
    /**
     * Starts as an AdminErrorHandler and can be swapped through the setter. Callbacks read this
     * field when they fire, so a swap also affects requests that are already in flight.
     */
    private NetworkErrorHandler designTimeNetworkErrorHandler;
    private OneDesignTimeApi designTimeApi;
    /**
     * This field and the two below are written only by updateState and stay null until the store's
     * state supplies them.
     */
    private Activity onScreenActivity;
    /**
     * Handle returned by the store subscription; disconnect invokes it to stop further updateState
     * calls.
     */
    private Store.Subscription unsubscribe;
    private URI touchpoint;
    private String workspaceId;

    /**
     * The error handler and cache are assigned first and the store subscription last, and the
     * returned handle is stored for disconnect.
     */
    DesignTimeNetworkController(NetworkConnection networkConnectionHelper, OneDesignTimeApi designTimeApi, Logger logger) {
        this.logger = logger;
        this.networkConnectionHelper = networkConnectionHelper;
        this.designTimeApi = designTimeApi;
        this.interactionsAdminModeWebCache = new InteractionsDesignTimeWebCacheImpl();
        this.designTimeNetworkErrorHandler = new AdminErrorHandler();
        this.unsubscribe = StateStoreUtils.subscribeAndInvoke(OneInternalProvider.getStateStore(), this::updateState);
    }

    /**
     * Runs on each store change. It copies the touchpoint URI (with the Android scheme), the
     * workspace id and the on-screen activity into fields, so every later request uses the latest
     * state rather than the state at the time it was built. The null return satisfies the
     * Unit-returning function type the store expects.
     */
    private Unit updateState(QuatatoState newState) {
        com.quatato.sdk.state.reselect.Selector<QuatatoState, URI> touchpointSelector = ConfigurationSelectors.getTouchpointWithAndroidScheme();
        URI touchpoint = touchpointSelector.invoke(newState);
        this.touchpoint = touchpoint;
        com.quatato.sdk.state.reselect.Selector<QuatatoState, String> workspaceIdSelector = ConfigurationSelectors.getWorkspaceId();
        this.workspaceId = workspaceIdSelector.invoke(newState);
        onScreenActivity = ActivityLifecycleSelectors.getOnScreenActivity(newState);
        return null;
    }

    InteractionsDesignTimeWebCache getAdminModeWebCache() {
        return interactionsAdminModeWebCache;
    }

    /**
     * Replaces the handler used by every failure path in this class. Anonymous callbacks read the
     * field at run time, so in-flight requests also pick up the new handler.
     */
    void setDesignTimeNetworkErrorHandler(NetworkErrorHandler designTimeNetworkErrorHandler) {
        this.designTimeNetworkErrorHandler = designTimeNetworkErrorHandler;
    }

    @Override
    public void loadPreviewReleasesData(final NetworkOperationUICallback<GetAllReleasesResponse> callback) {
        designTimeApi.loadAvailableReleases(new NetworkOperationCallback<GetAllReleasesResponse>() {
            @Override
            public void onSuccess(GetAllReleasesResponse userReleasesListResponse) {
                if (userReleasesListResponse == null) {
                    designTimeNetworkErrorHandler.errorProcessing(onScreenActivity, 1, null, null);
                    callback.onFailure(1, "");
                    return;
                }

                callback.onSuccess(userReleasesListResponse);
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(onScreenActivity, error, callback);
            }
        });
    }

    /**
     * The argument is already the full address (touchpoint text plus interaction), as built by
     * sendInteractionsRequests. This method only logs it and delegates.
     */
    private void getInteractionContext(String requestInteraction, NetworkOperationCallback<InteractionRegionResponse> callback) {
        logger.log(NetworkCode.GENERIC, null, "An interaction region context request sent for interaction: " + requestInteraction);
        designTimeApi.loadInteractionContext(requestInteraction, callback);
    }

    /** Loads the on-screen interactions' context with no UI waiting for the outcome. */
    public void loadInteractionContext() {
        // Both callback methods are empty, so the outcome shows only through the error handler's
        // side effects and the cache contents.
        loadInteractionsContext(new NetworkOperationUICallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int errorType, String errorMessage) {
            }
        });
    }

    /**
     * The guards run in a fixed order: connectivity (code 2), then a non-empty workspace id (code
     * 20), then at least one visible interaction (code 7). The cache is cleared only after the
     * first two guards pass. A connectivity or workspace failure therefore keeps the old cache,
     * while the no-interactions case leaves it empty.
     */
    public void loadInteractionsContext(final NetworkOperationUICallback callback) {
        if (!networkConnectionHelper.hasInternet()) {
            callback.onFailure(2, "");
            designTimeNetworkErrorHandler.errorProcessing(onScreenActivity, 2, null, null);
            return;
        }

        if (TextUtil.isEmpty(workspaceId)) {
            callback.onFailure(20, "");
            designTimeNetworkErrorHandler.errorProcessing(onScreenActivity, 20, null, null);
            return;
        }

        interactionsAdminModeWebCache.clear();

        // The interactions are resolved from OneInternalProvider's on-screen activity and root
        // views, not from the onScreenActivity field that updateState keeps.
        Set<String> availableInteractions = InteractionVisibilityResolver.getAvailableInteractions(
                OneInternalProvider.getOnScreenActivity(),
                OneInternalProvider.getInteractionRootViews());

        // With an empty set no request is sent. The cache has just been cleared, so it stays
        // empty.
        if (availableInteractions.size() == 0) {
            callback.onFailure(7, "");
            designTimeNetworkErrorHandler.errorProcessing(onScreenActivity, 7, null, null);
            logger.info(null, () -> "Trying to load interaction's context but no interactions were detected");
            return;
        }

        sendInteractionsRequests(availableInteractions, callback);
    }

    /**
     * Sends one context lookup per interaction. Each reply is cached, or, when the server knows
     * the interaction but returns no data, the interaction is created first and then cached. The
     * callback gets a single onSuccess once every request has answered, or one failure from the
     * first request that fails.
     */
    void sendInteractionsRequests(Set<String> availableInteractions, final NetworkOperationUICallback callback) {
        String touchpointStr;
        // If no touchpoint is configured, the method returns after logging and before any request;
        // the callback receives neither success nor failure.
        if (touchpoint == null) {
            logger.log(ConfigurationCode.NO_TOUCHPOINT_CONFIGURED, null);
            return;
        }

        touchpointStr = touchpoint.toString();

        // number of requests still in flight and whether any of them has failed
        final int[] requestsCount = {0};
        // Single-element arrays are used because anonymous callbacks can capture only effectively
        // final locals but must update these values. Every callback in the loop, including nested
        // create callbacks, shares these same two cells.
        final boolean[] failure = {false};

        for (final String requestInteraction : availableInteractions) {

            // Worked example with three interactions, assuming replies arrive after the loop has
            // issued all three requests. The count is 3 after the loop. The first reply caches and
            // drops it to 2. The second reply has no data, so it drops the count to 1 and then
            // raises it to 2 for the create request. The third reply caches and drops it to 1. The
            // create reply caches and brings it to 0, which fires onSuccess.
            requestsCount[0]++;

            // The interaction string is appended directly to the touchpoint text, with no
            // separator added here.
            getInteractionContext(touchpointStr + requestInteraction, new NetworkOperationCallback<InteractionRegionResponse>() {
                @Override
                public void onSuccess(InteractionRegionResponse getInteractionContextResponse) {
                    // The count is decremented before the failure check, so replies that arrive
                    // after a failure and are then ignored still keep the count accurate.
                    requestsCount[0]--;

                    //check if we've failed a request earlier
                    if (failure[0])
                        return;


                    //got no response
                    if (getInteractionContextResponse == null) {
                        //cache nothing and return failure
                        failure[0] = true;
                        // Nothing is cached for this interaction. Setting the flag first makes
                        // every later reply return early, so the callback is not told twice
                        // through these paths.
                        callback.onFailure(1, "Can not load interaction context: an empty response received");
                        return;

                    } else if (!getInteractionContextResponse.isSuccess() || getInteractionContextResponse.getStatus() != 200) {
                        //call failure and return
                        failure[0] = true;

                        // A null or empty server message is replaced with "Unknown error", so the
                        // callback and log always get readable text.
                        String message = getInteractionContextResponse.getMessage();

                        if (message == null || message.isEmpty()) {
                            message = "Unknown error";
                        }

                        // This copy exists because message may have been reassigned above, and the
                        // lambda needs an effectively final variable.
                        String finalMessage = message;
                        logger.error(null, () -> "Can not load interaction context: " + finalMessage);

                        callback.onFailure(1, message);
                        return;

                    } else if (getInteractionContextResponse.getData() == null) {
                        //here the case when a list of interactions consist of a new (not created in App Designer) interaction

                        ++requestsCount[0]; //increase requests count because we're making a request inside this one
                        // The create request is given the bare interaction string.
                        // sendCreateInteraction adds the touchpoint itself when it builds the url
                        // parameter.
                        sendCreateInteraction(requestInteraction, new NetworkOperationCallback<InteractionRegionResponse>() {
                            @Override
                            public void onSuccess(InteractionRegionResponse createInteractionContextResponse) {
                                --requestsCount[0]; //we're done with this request

                                // Once any request has failed, this create reply is dropped after
                                // its count decrement.
                                if (failure[0])
                                    return;

                                //check if we've got no response
                                if (createInteractionContextResponse == null) {
                                    // Unlike the lookup reply, a create reply counts as a success
                                    // on status 200 alone; isSuccess is not checked.
                                    failure[0] = true;
                                    callback.onFailure(1, "Can't create new interaction: an empty response received");
                                    return;

                                } else if (createInteractionContextResponse.getStatus() == 200) {

                                    //interaction region was created successfully, cache this response
                                    interactionsAdminModeWebCache.cacheInteractionRegionContextResponse(requestInteraction, createInteractionContextResponse);

                                    // The created response is cached under the same key a normal
                                    // lookup would use. onSuccess fires here only if this reply is
                                    // the last one outstanding.
                                    if (requestsCount[0] == 0) {
                                        callback.onSuccess();
                                    }

                                } else {

                                    //call failure and return
                                    failure[0] = true;

                                    String message = createInteractionContextResponse.getMessage();

                                    if (message == null || message.isEmpty()) {
                                        message = "Unknown error";
                                    }

                                    String finalMessage = message;
                                    logger.error(null, () -> "Can't create new interaction: " + finalMessage);

                                    callback.onFailure(1, message);
                                }
                            }

                            @Override
                            public void onFailure(NetworkOperationError error) {
                                // The count is decremented even on failure, so the count stays
                                // consistent with the requests still outstanding.
                                --requestsCount[0];

                                if (failure[0])
                                    return;
                                failure[0] = true;

                                // The handler receives the UI callback and decides what the caller
                                // is told. Because the flag is set just before, no other request's
                                // failure reaches the handler from this batch.
                                designTimeNetworkErrorHandler.handleInteractionRegionError(onScreenActivity, error, callback);
                            }
                        });

                    } else {
                        //cache response
                        interactionsAdminModeWebCache.cacheInteractionRegionContextResponse(requestInteraction, getInteractionContextResponse);

                        // The batch finishes in whichever branch brings the count to zero: here,
                        // or in the create callback above.
                        if (requestsCount[0] == 0) {
                            callback.onSuccess();
                        }
                    }

                }

                @Override
                public void onFailure(NetworkOperationError error) {
                    // Same pattern as the create failure: decrement, then ignore the error if the
                    // batch already failed, otherwise set the flag and hand the error to the
                    // handler.
                    --requestsCount[0];

                    if (failure[0])
                        return;
                    failure[0] = true;

                    designTimeNetworkErrorHandler.handleInteractionRegionError(onScreenActivity, error, callback);
                }
            });

        }
    }

    /**
     * Reads touchpoint again rather than trusting the caller's earlier check, so it sees any state
     * change since then. With no touchpoint it only logs, and the given callback is never invoked.
     */
    public void sendCreateInteraction(String interactionPath, NetworkOperationCallback<InteractionRegionResponse> callback) {

        String touchpointStr;
        if (touchpoint != null) {
            touchpointStr = touchpoint.toString();
        } else {
            logger.log(ConfigurationCode.NO_TOUCHPOINT_CONFIGURED, null);
            return;
        }

        // The page name comes from the path, while the url parameter gets the full
        // touchpoint-prefixed address. The two status flags are sent as the strings "false".
        String interactionName = InteractionIdHelper.generateInteractionNameFromPath(interactionPath);

        // The map is a HashMap, so the order of parameters in the log line below is not fixed.
        Map<String, String> params = new HashMap<>();
        params.put("pagename", interactionName);
        params.put("propositionCompleted", "false");
        params.put("verified", "false");
        params.put("url", touchpointStr + interactionPath);

        logger.log(NetworkCode.GENERIC, null, "Create interaction request sent for interaction: " + interactionPath + " with parameters:\n" + params.toString());
        designTimeApi.createInteractionRegion(params, callback);
    }

    /**
     * Without a callback the request is not sent at all. Otherwise the tracking point type chooses
     * the request class: "ON_LOAD" needs no path, "ON_CLICK" carries the path, and any other value
     * fails with code 1 before anything is sent.
     */
    public void addTrackingPoint(TrackingPointModel trackingPoint, final NetworkOperationUICallback callback, Activity activity) {
        if (callback == null) {
            logger.error(null, () -> "Callback parameter is null while sending add activity capture point request");
            return;
        }

        AddTrackingPointRequest addTrackingPointRequest;

        String trackingPointType = trackingPoint.getTrackingPointType();

        if (trackingPointType.equals("ON_LOAD")) {
            addTrackingPointRequest = new AddOnLoadTrackingPointRequest();
        } else if (trackingPointType.equals("ON_CLICK")) {
            addTrackingPointRequest = new AddOnClickTrackingPointRequest(trackingPoint.getPath());
        } else {
            logger.error(null, () -> "Unknown tracking point type: " + trackingPoint.getTrackingPointType());
            callback.onFailure(1, "Unknown tracking point type: " + trackingPoint.getTrackingPointType());
            return;
        }

        // fill common fields
        addTrackingPointRequest.setInteractionId(trackingPoint.getInteractionId());
        // These fields are set the same way for both request kinds once the type-specific object
        // exists.
        addTrackingPointRequest.setPropositionId(trackingPoint.getPropositionId());
        addTrackingPointRequest.setDataAdapterAttributeId(trackingPoint.getAttributeId());
        addTrackingPointRequest.setDataAdapterAttributeName(trackingPoint.getAttributeName());
        addTrackingPointRequest.setEventTypeId(trackingPoint.getEventTypeId());
        addTrackingPointRequest.setName(trackingPoint.getName());
        addTrackingPointRequest.setEnabled(trackingPoint.isEnabled());

        logger.log(NetworkCode.GENERIC, null, addTrackingPointRequest.toString());

        designTimeApi.createTrackingPoint(addTrackingPointRequest, new NetworkOperationCallback<AddEditTrackingPointResponse>() {
            @Override
            public void onSuccess(AddEditTrackingPointResponse addTrackingPointResponse) {
                // A reply counts as a success only when both the response and its data section are
                // non-null.
                if (addTrackingPointResponse == null) {
                    callback.onFailure(1, "Can not load interaction context: an empty response received");
                } else if (addTrackingPointResponse.getData() == null) {
                    callback.onFailure(1, "Data section of the response is empty");
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(NetworkOperationError networkOperationError) {
                // Errors are shown on the activity the caller passed, falling back to the
                // on-screen activity from the store when none was given.
                Activity screen = activity != null ? activity : onScreenActivity;
                designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(screen, networkOperationError, callback);
            }
        });

    }

    /**
     * The full edit request is always built, but the delete branch below sends only the id, so the
     * request body matters only for updates.
     */
    public void editTrackingPoint(TrackingPointModel trackingPoint, final NetworkOperationUICallback callback, Activity activity) {
        EditTrackingPointRequest editTrackingPointRequest = new EditTrackingPointRequest(trackingPoint.getTrackingPointType());

        editTrackingPointRequest.setName(trackingPoint.getName());
        editTrackingPointRequest.setPath(trackingPoint.getPath());
        editTrackingPointRequest.setPropositionName(trackingPoint.getPropositionName());
        editTrackingPointRequest.setPropositionId(trackingPoint.getPropositionId());
        editTrackingPointRequest.setDataAdapterAttributeId(trackingPoint.getAttributeId());
        editTrackingPointRequest.setDataAdapterAttributeName(trackingPoint.getAttributeName());
        editTrackingPointRequest.setEventTypeName(trackingPoint.getEventTypeName());
        editTrackingPointRequest.setEventTypeId(trackingPoint.getEventTypeId());
        editTrackingPointRequest.setGoalCompletion(trackingPoint.isCompletionActivity());
        editTrackingPointRequest.setEnabled(trackingPoint.isEnabled());
        editTrackingPointRequest.setEnabled(trackingPoint.isEnabled());
        editTrackingPointRequest.setInteractionId(trackingPoint.getInteractionId());
        editTrackingPointRequest.setId(trackingPoint.getId());

        // One callback serves both delete and update. Either reply counts as a success only when
        // it carries a non-null data section.
        NetworkOperationCallback networkOperationCallback = new NetworkOperationCallback<AddEditTrackingPointResponse>() {
            @Override
            public void onSuccess(AddEditTrackingPointResponse response) {
                if (response == null) {
                    callback.onFailure(1, "Null response");
                } else if (response.getData() == null) {
                    callback.onFailure(1, "Data section of the response is empty");
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(NetworkOperationError networkOperationError) {
                Activity screen = activity != null ? activity : onScreenActivity;
                designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(screen, networkOperationError, callback);
            }
        };

        // The delete flag on the model, as set by deleteTrackingPoint, chooses the delete endpoint
        // over the update.
        if (trackingPoint.isDelete()) {
            designTimeApi.deleteTrackingPoint(trackingPoint.getId(), networkOperationCallback);
        } else {
            designTimeApi.updateTrackingPoint(trackingPoint.getId(), editTrackingPointRequest, networkOperationCallback);
        }

    }

    /**
     * Uses the same connectivity and workspace guards as loadInteractionsContext but leaves the
     * cache intact. A 200 reply overwrites the cached entry for interactionPath, so later cache
     * readers see the renamed region.
     */
    public void editInteractionName(final String interactionId, final String interactionPath, final String newInteractionName, final NetworkOperationUICallback networkOperationCallback) {

        if (!networkConnectionHelper.hasInternet()) {
            networkOperationCallback.onFailure(2, "");
            designTimeNetworkErrorHandler.errorProcessing(onScreenActivity, 2, null, null);
            return;
        }

        if (TextUtil.isEmpty(workspaceId)) {
            networkOperationCallback.onFailure(20, "");
            designTimeNetworkErrorHandler.errorProcessing(onScreenActivity, 20, null, null);
            return;
        }

        designTimeApi.editInteractionName(interactionId, newInteractionName, interactionPath, new NetworkOperationCallback<InteractionRegionResponse>() {
            @Override
            public void onSuccess(InteractionRegionResponse createInteractionContextResponse) {
                //check if we've got no response
                if (createInteractionContextResponse == null) {
                    // On this path and the non-200 path, failures are logged through the handler's
                    // logNetworkError rather than the class logger, and the UI callback is
                    // null-checked before use.
                    designTimeNetworkErrorHandler.logNetworkError("Null data in the EditInteractionRegion response");
                    if (networkOperationCallback != null) {
                        networkOperationCallback.onFailure(1, "Can not load interaction context: an empty response received");
                    }
                    return;
                } else if (createInteractionContextResponse.getStatus() == 200) {

                    //interaction region was updated successfully, cache this response
                    interactionsAdminModeWebCache.cacheInteractionRegionContextResponse(interactionPath, createInteractionContextResponse);

                    if (networkOperationCallback != null) {
                        networkOperationCallback.onSuccess();
                    }

                } else {

                    //call failure and return
                    String message = createInteractionContextResponse.getMessage();
                    // As in the other branches, a missing server message is replaced with "Unknown
                    // error" before it is logged and reported.
                    if (message == null || message.isEmpty()) {
                        message = "Unknown error";
                    }
                    designTimeNetworkErrorHandler.logNetworkError("Can't create new interaction: " + message);

                    if (networkOperationCallback != null) {
                        networkOperationCallback.onFailure(1, message);
                    }
                }

            }

            @Override
            public void onFailure(NetworkOperationError networkOperationError) {
                designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(onScreenActivity, networkOperationError, networkOperationCallback);
            }
        });
    }

    /**
     * The sentinel "NEW_DATA_ATTRIBUTE_ID" means the attribute does not exist yet. In that case a
     * data attribute is created first, and the capture point request follows from its success
     * callback; otherwise the capture point request is sent directly.
     */
    public void addEditCapturePoint(final CapturePointModel capturePointModel, final Activity activity, final NetworkOperationUICallback callback) {

        if (callback == null) {
            logger.error(null, () -> "Callback parameter is null while sending add capture point request");
            return;
        }

        // getDataAdapterAttributeId must not be null here, because equals is called on its result.
        if (capturePointModel.getDataAdapterAttributeId().equals("NEW_DATA_ATTRIBUTE_ID")) {
            addNewDataAttribute(capturePointModel, callback, activity);
        } else {
            sendRequestAddEditCapturePoint(capturePointModel, callback, activity);
        }

    }

    private void sendRequestAddEditCapturePoint(CapturePointModel capturePointModel, final NetworkOperationUICallback callback, Activity activity) {
        // The request is logged before it is sent, so the log shows exactly what goes to add or
        // update.
        AddEditCapturePointRequest addEditCapturePointRequest = getCapturePointRequest(capturePointModel);
        logger.log(NetworkCode.GENERIC, null, "Send add/edit capture point request:" + addEditCapturePointRequest.toString());
        setAddEditCapturePointRequest(addEditCapturePointRequest, capturePointModel, activity, callback);
    }

    /**
     * Every request gets the name, path, enabled flag, interaction id, data attribute id, element
     * type and domain type. Models that are not new also get attribute, capture delay, capture
     * type, proposition id, element name and type name. The delete path reuses this builder too.
     */
    private AddEditCapturePointRequest getCapturePointRequest(CapturePointModel capturePointModel) {
        AddEditCapturePointRequest addEditCapturePointRequest = new AddEditCapturePointRequest();

        // set fields common for create and edit requests

        addEditCapturePointRequest.setName(capturePointModel.getName());
        addEditCapturePointRequest.setPath(capturePointModel.getPath());
        addEditCapturePointRequest.setEnabled(capturePointModel.isEnabled());
        addEditCapturePointRequest.setInteractionId(capturePointModel.getInteractionId());
        addEditCapturePointRequest.setDataAdapterAttributeId(capturePointModel.getDataAdapterAttributeId());
        addEditCapturePointRequest.setElementType(capturePointModel.getElementType());
        addEditCapturePointRequest.setDomainType(capturePointModel.getDomainType());

        // set fields for edit request

        if (!capturePointModel.isNew()) {
            addEditCapturePointRequest.setAttribute(capturePointModel.getAttribute());
            addEditCapturePointRequest.setCaptureDelay(capturePointModel.getCaptureDelay());
            addEditCapturePointRequest.setCaptureType(capturePointModel.getCaptureType());
            addEditCapturePointRequest.setPropositionId(capturePointModel.getPropositionId());
            addEditCapturePointRequest.setElementName(capturePointModel.getElementName());
            addEditCapturePointRequest.setTypeName(capturePointModel.getTypeName());
        }

        return addEditCapturePointRequest;
    }

    private void addNewDataAttribute(CapturePointModel capturePointModel, final NetworkOperationUICallback callback, Activity activity) {
        // Only the attribute type and the capture point's name come from the model; the other
        // positional values are fixed here.
        AddNewDataAttributeRequest addDataAttributeRequest = new AddNewDataAttributeRequest(
                null, 1, 1, null, capturePointModel.getAttributeType(),
                null, capturePointModel.getName(), null
        );
        int attrCount = 1; //suffix appended to the name if an attribute with the same name already exists (409 error)
        sendRequestAddNewDataAttribute(capturePointModel, callback, addDataAttributeRequest, attrCount, activity);
    }

    /**
     * Creates the data attribute and then chains into the capture point request. The same request
     * object is reused on each retry, and its name is changed in place.
     */
    private void sendRequestAddNewDataAttribute(final CapturePointModel capturePointModel,
                                                final NetworkOperationUICallback callback,
                                                final AddNewDataAttributeRequest addDataAttributeRequest,
                                                final int recursiveCount,
                                                Activity activity) {

        // The API field is read on every call, including retries, so setting it to null stops the
        // chain silently with no callback.
        if (designTimeApi == null) return;

        NetworkOperationCallback networkOperationCallback = new NetworkOperationCallback<AddNewDataAttributeResponse>() {
            @Override
            public void onSuccess(AddNewDataAttributeResponse response) {
                if (response == null || response.getData() == null) {
                    callback.onFailure(1, "Data section of the response is empty");
                    return;
                }
                // The server's id and name are written back into the model, which replaces the
                // sentinel id, so the capture point request that follows refers to the new
                // attribute.
                capturePointModel.setDataAdapterAttributeId(response.getData().getId());
                capturePointModel.setAttributeName(response.getData().getName());
                sendRequestAddEditCapturePoint(capturePointModel, callback, activity);
            }

            @Override
            public void onFailure(final NetworkOperationError error) {
                // A 409 retries with a numbered name. For a point named "Email", the first 409
                // sends "Email - 1" with the counter now 2, and a second 409 sends "Email - 2".
                // Retries continue for as long as the server answers 409.
                if (error.getHttpStatusCode() == 409) {
                    addDataAttributeRequest.setName(capturePointModel.getName() + " - " + recursiveCount);
                    sendRequestAddNewDataAttribute(capturePointModel, callback, addDataAttributeRequest, recursiveCount + 1, activity);
                } else {
                    // Other errors reach the UI callback directly with the HTTP status as the
                    // error type, and the same callback is then also given to the handler, which
                    // uses the on-screen activity rather than the activity passed in.
                    callback.onFailure(error.getHttpStatusCode(), error.getMessage());
                    designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(onScreenActivity, error, callback);
                }
            }
        };
        // The customer metadata id from the model is sent together with the request.
        designTimeApi.createNewDataAttribute(addDataAttributeRequest, capturePointModel.getCustomerMetaDataId(), networkOperationCallback);
    }

    public void deleteCapturePoint(String interactionId,
                                   String interactionPath,
                                   String capturePointId,
                                   Activity activity,
                                   final NetworkOperationUICallback callback) {

        // The model is rebuilt from cached context data, so a context load must have filled the
        // cache for this interaction beforehand.
        final CapturePointModel capturePointModel = ModelFactory.createCapturePointModelFromCache(getAdminModeWebCache(),
                interactionId, interactionPath, capturePointId);

        AddEditCapturePointRequest addEditCapturePointRequest = getCapturePointRequest(capturePointModel);
        logger.log(NetworkCode.GENERIC, null, "delete capture point request:" + addEditCapturePointRequest.toString());

        // The request is built before the delete flag is set. The flag only changes routing in
        // setAddEditCapturePointRequest, not the request contents.
        capturePointModel.setDelete(true);
        setAddEditCapturePointRequest(addEditCapturePointRequest, capturePointModel, activity, callback);
    }

    /**
     * Rebuilds the model from the cache, keeps the given id if the cached model has none, and
     * marks it for deletion, which sends editTrackingPoint down its delete branch.
     */
    public void deleteTrackingPoint(String interactionId, String interactionPath, String trackingPointId, Activity activity, final NetworkOperationUICallback callback) {
        final TrackingPointModel trackingPointModel = ModelFactory.createTrackingPointModelFromCache(getAdminModeWebCache(),
                interactionId, interactionPath, trackingPointId);

        if (trackingPointModel.getId() == null) {
            trackingPointModel.setId(trackingPointId);
        }
        trackingPointModel.setDelete(true);

        editTrackingPoint(trackingPointModel, callback, activity);
    }

    /**
     * Routing checks isNew before isDelete. New models are always added, even when flagged for
     * deletion; existing ones are deleted by id or updated by id with the request body.
     */
    private void setAddEditCapturePointRequest(AddEditCapturePointRequest addEditCapturePointRequest, CapturePointModel capturePointModel, Activity activity, final NetworkOperationUICallback callback) {

        // set response callback common for create and edit requests
        NetworkOperationCallback networkOperationCallback = new NetworkOperationCallback<AddEditCapturePointResponse>() {
            @Override
            public void onSuccess(final AddEditCapturePointResponse addEditCapturePointResponse) {
                // Add, update and delete all count as a success only when the reply has a non-null
                // data section.
                if (addEditCapturePointResponse == null) {
                    callback.onFailure(1, "Null response");
                } else if (addEditCapturePointResponse.getData() == null) {
                    callback.onFailure(1, "Data section of the response is empty");
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(final NetworkOperationError error) {
                // Same activity fallback as the tracking point methods: the passed activity first,
                // then the on-screen one.
                Activity screen = activity != null ? activity : onScreenActivity;
                designTimeNetworkErrorHandler.handleNetworkErrorAuthorized(screen, error, callback);
            }
        };

        if (capturePointModel.isNew()) {
            designTimeApi.addCapturePoint(addEditCapturePointRequest, networkOperationCallback);
        } else {
            if (capturePointModel.isDelete()) {
                designTimeApi.deleteCapturePoint(capturePointModel.getId(), networkOperationCallback);
            } else {
                designTimeApi.updateCapturePoint(capturePointModel.getId(), addEditCapturePointRequest, networkOperationCallback);
            }
        }
    }

    public void removeCapturePointById(String interactionId, String capturePointId) {
        // The cached response is edited in place, and nothing is sent to the server. A cache miss
        // does nothing.
        InteractionRegionResponse response = interactionsAdminModeWebCache.getCachedContextResponseForInteraction(interactionId);
        if (response != null) {
            Captures[] capturePointsArr = response.getData().getCapturePoints();

            // Only the first entry with a matching id is replaced by an empty Captures, so the
            // array length stays the same. The cached response must have data, and every entry
            // checked before the match needs a non-null id.
            for (int i = 0; i < capturePointsArr.length; ++i) {
                if (capturePointsArr[i].getId().equals(capturePointId)) {
                    capturePointsArr[i] = new Captures(); //empty an element in an array
                    break;
                }
            }
        }
    }

    public void removeTrackingPointById(String interactionId, String capturePointId) {
        // Mirrors removeCapturePointById for tracking points: the first entry whose id equals the
        // given id is replaced with an empty TrackingPointData inside the cached array.
        InteractionRegionResponse response = interactionsAdminModeWebCache.getCachedContextResponseForInteraction(interactionId);
        if (response != null) {
            TrackingPointData[] trackingPointsArr = response.getData().getTrackingPoints();
            for (int i = 0; i < trackingPointsArr.length; ++i) {
                if (trackingPointsArr[i].getId().equals(capturePointId)) {
                    trackingPointsArr[i] = new TrackingPointData();
                    return;
                }
            }
        }
    }

    /**
     * This method and the two below pass the caller's callback straight to the API. No error
     * handler runs, so the caller handles every outcome.
     */
    public void loadPropositionList(NetworkOperationCallback<PropositionResponse> networkOperationCallback) {
        designTimeApi.loadPropositions(networkOperationCallback);
    }

    public void loadListOfDataAttributes(NetworkOperationCallback<DataAttributesListResponse> networkOperationCallback) {
        designTimeApi.loadDataAttributes(networkOperationCallback);
    }

    public void loadActivityTypesList(NetworkOperationCallback<ActivityTypesResponse> networkOperationCallback) {
        designTimeApi.loadActivityTypes(networkOperationCallback);
    }

    OneDesignTimeApi getDesignTimeApi() {
        return designTimeApi;
    }

    /**
     * Later requests and 409 retries read this field when they run, so the replacement also
     * affects chains that are already in progress.
     */
    void setDesignTimeApi(OneDesignTimeApi designTimeApi) {
        this.designTimeApi = designTimeApi;
    }

    @Override
    public void disconnect() {
        if (unsubscribe != null) unsubscribe.invoke();
    }
}
