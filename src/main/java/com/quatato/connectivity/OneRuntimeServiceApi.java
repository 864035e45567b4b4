package com.quatato.connectivity;

import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;

/**
 * The runtime interface of the tenant server: sends one request of the queue and reports the
 * answer to the callback before returning.
 */
public interface OneRuntimeServiceApi {

    void send(String siteKey, String tid, boolean optedOut, boolean optedOutOfCityCountryDetection,
              BaseRequest request, NetworkOperationCallback<BaseResponse> callback);
}
