/*
 * Adapts the Retrofit design-time service to the SDK's callback and response types. Each
 * asynchronous method builds its Call inside a lambda and hands it to enqueue. enqueue reports a
 * 2xx to onSuccess. It turns a failure to build the call, an HTTP error status or a transport
 * failure into an HttpNetworkOperationError. getWorkspaceId runs its call on the caller's thread
 * instead and folds every failure into status -1.
 */
package com.quatato.connectivity.transport.retrofitv2;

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
import com.quatato.connectivity.GenericNetworkResponse;
import com.quatato.connectivity.HttpNetworkOperationError;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.OneDesignTimeApi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The design-time interface over Retrofit. */
public class RetrofitDesignTimeApi implements OneDesignTimeApi {
    /**
     * The provider is asked for the service on every call, because it may return none.
     */
    private final ServiceInterfaceProvider serviceInterfaceProvider;

    public RetrofitDesignTimeApi(ServiceInterfaceProvider serviceInterfaceProvider) {
        this.serviceInterfaceProvider = serviceInterfaceProvider;
    }

    private DesignTimeService service() {
        DesignTimeService service = serviceInterfaceProvider.getDesignTimeService();
        // A null service means no tenant host is configured. Throwing here makes enqueue report an
        // INTERNAL failure and getWorkspaceId return -1, instead of a NullPointerException later.
        if (service == null) {
            throw new IllegalStateException("No tenant server (host) is configured");
        }
        return service;
    }

    /**
     * The callback receives exactly one of onSuccess or onFailure for each call, including when
     * the call cannot be built.
     */
    private static <T> void enqueue(CallFactory<T> factory, final NetworkOperationCallback<T> callback) {
        final Call<T> call;
        try {
            // Creating the call runs service() and the service method, so their runtime exceptions
            // are caught here and do not escape to the caller.
            call = factory.create();
        } catch (RuntimeException e) {
            callback.onFailure(new HttpNetworkOperationError(e));
            return;
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Only 2xx statuses land here. The body can still be null, for example on a 204,
                // and is passed on as it is.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // Any other status, for example 404, is reported with its code, message and
                    // error body.
                    callback.onFailure(errorOf(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Reached when no HTTP response arrived, for example a timeout or a lost
                // connection. The error is INTERNAL and carries the throwable.
                callback.onFailure(new HttpNetworkOperationError(t));
            }
        });
    }

    /**
     * Builds an HTTP-kind error from a non-2xx response. The content type is taken before the body
     * is read, and the body can be read only once.
     */
    private static HttpNetworkOperationError errorOf(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        MediaType type = errorBody == null ? null : errorBody.contentType();
        String raw = null;
        try {
            // If reading the body fails, raw stays null, but the status, message and type are
            // still reported.
            raw = errorBody == null ? null : errorBody.string();
        } catch (IOException ignored) {
        }
        return new HttpNetworkOperationError(response.code(), response.message(), type == null ? null : type.toString(), raw);
    }

    /**
     * Defers building the call so enqueue can catch failures of service() as well as of the
     * service method.
     */
    private interface CallFactory<T> {
        Call<T> create();
    }

    @Override
    public GenericNetworkResponse<WorkspaceResponse> getWorkspaceId(String siteKey) {
        try {
            // execute blocks until an answer arrives or the client's timeouts expire.
            Response<WorkspaceResponse> response = service().workspaces(siteKey).execute();
            // Any status is returned, not only 2xx. A 401 gives code 401 and a null body, because
            // Retrofit keeps non-2xx bodies in errorBody.
            return new GenericNetworkResponse<>(response.code(), response.headers().toMultimap(), response.body());
        } catch (IOException | RuntimeException e) {
            // IO failures and a missing host both end here. The -1 status makes isSuccessful
            // false, and the headers become an empty map.
            return new GenericNetworkResponse<>(-1, null, null);
        }
    }

    @Override
    public void loadAvailableReleases(NetworkOperationCallback<GetAllReleasesResponse> callback) {
        // From here on, each method only chooses the service call; all error handling lives in
        // enqueue.
        enqueue(() -> service().releases(), callback);
    }

    @Override
    public void loadInteractionContext(String interaction, NetworkOperationCallback<InteractionRegionResponse> callback) {
        enqueue(() -> service().interaction(interaction), callback);
    }

    @Override
    public void createInteractionRegion(Map<String, String> params, NetworkOperationCallback<InteractionRegionResponse> callback) {
        enqueue(() -> service().createInteraction(params), callback);
    }

    @Override
    public void editInteractionName(String interactionId, String newInteractionName, String interactionPath,
                                    NetworkOperationCallback<InteractionRegionResponse> callback) {
        // The rename body holds the new name under pagename and the interaction path under url.
        // The id travels in the URL path.
        Map<String, String> params = new HashMap<>();
        params.put("pagename", newInteractionName);
        params.put("url", interactionPath);
        enqueue(() -> service().renameInteraction(interactionId, params), callback);
    }

    @Override
    public void createTrackingPoint(AddTrackingPointRequest request, NetworkOperationCallback<AddEditTrackingPointResponse> callback) {
        enqueue(() -> service().createTrackingPoint(request), callback);
    }

    @Override
    public void updateTrackingPoint(String trackingPointId, EditTrackingPointRequest request,
                                    NetworkOperationCallback<AddEditTrackingPointResponse> callback) {
        enqueue(() -> service().updateTrackingPoint(trackingPointId, request), callback);
    }

    @Override
    public void deleteTrackingPoint(String trackingPointId, NetworkOperationCallback<AddEditTrackingPointResponse> callback) {
        enqueue(() -> service().deleteTrackingPoint(trackingPointId), callback);
    }

    @Override
    public void createNewDataAttribute(AddNewDataAttributeRequest request, String customerMetaDataId,
                                       NetworkOperationCallback<AddNewDataAttributeResponse> callback) {
        // The service takes the metadata id first, for the path, which is the reverse of this
        // method's argument order.
        enqueue(() -> service().createAttribute(customerMetaDataId, request), callback);
    }

    @Override
    public void addCapturePoint(AddEditCapturePointRequest request, NetworkOperationCallback<AddEditCapturePointResponse> callback) {
        enqueue(() -> service().createCapturePoint(request), callback);
    }

    @Override
    public void updateCapturePoint(String capturePointId, AddEditCapturePointRequest request,
                                   NetworkOperationCallback<AddEditCapturePointResponse> callback) {
        enqueue(() -> service().updateCapturePoint(capturePointId, request), callback);
    }

    @Override
    public void deleteCapturePoint(String capturePointId, NetworkOperationCallback<AddEditCapturePointResponse> callback) {
        enqueue(() -> service().deleteCapturePoint(capturePointId), callback);
    }

    @Override
    public void loadPropositions(NetworkOperationCallback<PropositionResponse> callback) {
        enqueue(() -> service().propositions(), callback);
    }

    @Override
    public void loadDataAttributes(NetworkOperationCallback<DataAttributesListResponse> callback) {
        enqueue(() -> service().attributes(), callback);
    }

    @Override
    public void loadActivityTypes(NetworkOperationCallback<ActivityTypesResponse> callback) {
        // Like the other list calls, this sends no parameters and reports through enqueue.
        enqueue(() -> service().activityTypes(), callback);
    }
}
