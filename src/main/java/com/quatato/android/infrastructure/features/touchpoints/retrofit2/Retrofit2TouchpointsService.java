/*
 * Retrofit interface for creating a touchpoint: create sends the request as the JSON body of a
 * POST and returns an unexecuted Call.
 */
package com.quatato.android.infrastructure.features.touchpoints.retrofit2;

import com.quatato.android.infrastructure.server.requests.CreateTouchpointRequest;
import com.quatato.android.infrastructure.server.responses.CreateTouchpointResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The design-time call that creates a touchpoint of the site. */
public interface Retrofit2TouchpointsService {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL of the Retrofit
     * instance that builds this interface.
     */
    @POST("one/dt/touchpoints")
    Call<CreateTouchpointResponse> create(@Body CreateTouchpointRequest request);
}
