/*
 * Declares the admin-side operations on the tenant server, so callers do not depend on the
 * transport. TransportImplFactory hands out RetrofitDesignTimeApi as its implementation.
 * getWorkspaceId blocks the calling thread and reports every outcome in the returned response
 * instead of throwing. Every other method returns at once and later reports one result to its
 * callback.
 */
package com.quatato.connectivity;

import com.quatato.android.infrastructure.server.requests.AddEditCapturePointRequest;
import com.quatato.android.infrastructure.server.requests.AddNewDataAttributeRequest;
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
import com.quatato.android.infrastructure.server.responses.WorkspaceResponse;

import java.util.Map;

/**
 * The design-time (admin) interface of the tenant server: the site's workspace, releases,
 * interactions with their tracking and capture points, propositions, attributes and activity
 * types. All calls but getWorkspaceId answer through the callback.
 */
public interface OneDesignTimeApi {

    /**
     * With status -1 and a null body, the call could not be made or got no answer. Check
     * isSuccessful before reading the body.
     */
    GenericNetworkResponse<WorkspaceResponse> getWorkspaceId(String siteKey);

    void loadAvailableReleases(NetworkOperationCallback<GetAllReleasesResponse> callback);

    /**
     * The interaction string is sent as the url query parameter of the lookup.
     */
    void loadInteractionContext(String interaction, NetworkOperationCallback<InteractionRegionResponse> callback);

    /**
     * The params map goes to the server as the request body as given. No keys are added to it.
     */
    void createInteractionRegion(Map<String, String> params, NetworkOperationCallback<InteractionRegionResponse> callback);

    /**
     * Only the new name (as pagename) and interactionPath (as url) are sent in the body. The
     * interaction id goes in the path.
     */
    void editInteractionName(String interactionId, String newInteractionName, String interactionPath,
                             NetworkOperationCallback<InteractionRegionResponse> callback);

    void createTrackingPoint(AddTrackingPointRequest request, NetworkOperationCallback<AddEditTrackingPointResponse> callback);

    /**
     * The id picks the tracking point to change, and the request carries the new values.
     */
    void updateTrackingPoint(String trackingPointId, EditTrackingPointRequest request,
                             NetworkOperationCallback<AddEditTrackingPointResponse> callback);

    /**
     * The id alone picks the tracking point; no body is sent.
     */
    void deleteTrackingPoint(String trackingPointId, NetworkOperationCallback<AddEditTrackingPointResponse> callback);

    /**
     * customerMetaDataId selects where the attribute is created, and the request is the body.
     */
    void createNewDataAttribute(AddNewDataAttributeRequest request, String customerMetaDataId,
                                NetworkOperationCallback<AddNewDataAttributeResponse> callback);

    void addCapturePoint(AddEditCapturePointRequest request, NetworkOperationCallback<AddEditCapturePointResponse> callback);

    /**
     * The id picks the capture point, and the request holds its new values; it is the same request
     * type used to add one.
     */
    void updateCapturePoint(String capturePointId, AddEditCapturePointRequest request,
                            NetworkOperationCallback<AddEditCapturePointResponse> callback);

    /**
     * The id alone picks the capture point to remove.
     */
    void deleteCapturePoint(String capturePointId, NetworkOperationCallback<AddEditCapturePointResponse> callback);

    /**
     * Lists take only a callback; nothing about the site is passed here.
     */
    void loadPropositions(NetworkOperationCallback<PropositionResponse> callback);

    void loadDataAttributes(NetworkOperationCallback<DataAttributesListResponse> callback);

    void loadActivityTypes(NetworkOperationCallback<ActivityTypesResponse> callback);
}
