/*
 * Describes each design-time endpoint for Retrofit as a relative path under one/dt. Because the
 * paths have no leading slash, Retrofit resolves them against the base URL, keeping the base URL's
 * own path. RetrofitDesignTimeApi gets an instance from ServiceInterfaceProvider and runs each
 * Call.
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

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The design-time calls of the tenant server (made with the admin's token). */
public interface DesignTimeService {

    /**
     * A null siteKey leaves the query parameter out entirely.
     */
    @GET("one/dt/workspaces")
    Call<WorkspaceResponse> workspaces(@Query("siteKey") String siteKey);

    /**
     * Takes no arguments; the releases come back for whatever site the request is made for.
     */
    @GET("one/dt/releases")
    Call<GetAllReleasesResponse> releases();

    /**
     * The interaction is URL-encoded into the url query parameter. A POST to the same path creates
     * one instead.
     */
    @GET("one/dt/interactions")
    Call<InteractionRegionResponse> interaction(@Query("url") String interaction);

    /**
     * The map is turned into the request body by the Retrofit converter.
     */
    @POST("one/dt/interactions")
    Call<InteractionRegionResponse> createInteraction(@Body Map<String, String> params);

    /**
     * The id is path-encoded into {id}, and the map is the body.
     */
    @PUT("one/dt/interactions/{id}")
    Call<InteractionRegionResponse> renameInteraction(@Path("id") String id, @Body Map<String, String> params);

    /**
     * Tracking points follow one pattern: POST creates, PUT on {id} updates, and DELETE on {id}
     * removes.
     */
    @POST("one/dt/trackingpoints")
    Call<AddEditTrackingPointResponse> createTrackingPoint(@Body AddTrackingPointRequest request);

    @PUT("one/dt/trackingpoints/{id}")
    Call<AddEditTrackingPointResponse> updateTrackingPoint(@Path("id") String id, @Body EditTrackingPointRequest request);

    @DELETE("one/dt/trackingpoints/{id}")
    Call<AddEditTrackingPointResponse> deleteTrackingPoint(@Path("id") String id);

    /**
     * A POST to attributes/{metaDataId} creates an attribute under that id. A GET on attributes
     * without an id lists them.
     */
    @POST("one/dt/attributes/{metaDataId}")
    Call<AddNewDataAttributeResponse> createAttribute(@Path("metaDataId") String customerMetaDataId, @Body AddNewDataAttributeRequest request);

    /**
     * Capture points use the same POST, PUT and DELETE pattern as tracking points, with one
     * request type for create and update.
     */
    @POST("one/dt/capturepoints")
    Call<AddEditCapturePointResponse> createCapturePoint(@Body AddEditCapturePointRequest request);

    @PUT("one/dt/capturepoints/{id}")
    Call<AddEditCapturePointResponse> updateCapturePoint(@Path("id") String id, @Body AddEditCapturePointRequest request);

    /**
     * No body is sent; the path id alone selects what to delete.
     */
    @DELETE("one/dt/capturepoints/{id}")
    Call<AddEditCapturePointResponse> deleteCapturePoint(@Path("id") String id);

    /**
     * The last three endpoints are plain GET lists with no parameters.
     */
    @GET("one/dt/propositions")
    Call<PropositionResponse> propositions();

    @GET("one/dt/attributes")
    Call<DataAttributesListResponse> attributes();

    @GET("one/dt/activitytypes")
    Call<ActivityTypesResponse> activityTypes();
}
