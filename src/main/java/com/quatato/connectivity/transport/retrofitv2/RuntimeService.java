package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.transport.ServiceConstants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The runtime calls of the tenant server. */
public interface RuntimeService {

    /** Sends an interaction (with its properties, or a response code) and gets its response. */
    @POST("one/rt/{siteKey}/interaction")
    Call<BaseResponse> sendInteraction(@Path("siteKey") String siteKey,
                                       @Header(ServiceConstants.HEADER_TID) String tid,
                                       @Header(ServiceConstants.HEADER_OPT_OUT) String optOut,
                                       @Header(ServiceConstants.HEADER_OPT_OUT_CITY_COUNTRY) String optOutCityCountry,
                                       @Body BaseRequest request);
}
