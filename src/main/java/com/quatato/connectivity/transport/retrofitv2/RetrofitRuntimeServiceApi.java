/*
 * Sends one runtime interaction through a Retrofit service that is fetched from the provider on
 * every call, runs it synchronously and reports the outcome through the callback. A missing
 * service, a non-2xx answer, and any IOException or RuntimeException each become an
 * HttpNetworkOperationError. A 2xx answer passes its body, stamped with the HTTP status code, to
 * onSuccess.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.HttpNetworkOperationError;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.OneRuntimeServiceApi;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** The runtime calls over Retrofit; each call blocks the queue's thread until answered. */
public class RetrofitRuntimeServiceApi implements OneRuntimeServiceApi {
    private final ServiceInterfaceProvider serviceInterfaceProvider;

    public RetrofitRuntimeServiceApi(ServiceInterfaceProvider serviceInterfaceProvider) {
        this.serviceInterfaceProvider = serviceInterfaceProvider;
    }

    @Override
    public void send(String siteKey, String tid, boolean optedOut, boolean optedOutOfCityCountryDetection,
                     BaseRequest request, NetworkOperationCallback<BaseResponse> callback) {
        // The service is asked for on every send, so a change of tenant server takes effect on the
        // next call; null here means no thinstance is configured.
        RuntimeService service = serviceInterfaceProvider.getRuntimeService();
        if (service == null) {
            callback.onFailure(new HttpNetworkOperationError(new IllegalStateException("No tenant server (host) is configured")));
            return;
        }
        try {
            Response<BaseResponse> response = service.sendInteraction(
                    siteKey,
                    tid == null || tid.isEmpty() ? null : tid,
                    Boolean.toString(optedOut),
                    Boolean.toString(optedOutOfCityCountryDetection),
                    request).execute();
            if (response.isSuccessful()) {
                BaseResponse body = response.body();
                // A 2xx answer without a body gives null here, and onSuccess still receives that
                // null, so success handlers must accept it.
                if (body != null) {
                    body.setStatusCode(response.code());
                }
                callback.onSuccess(body);
            } else {
                ResponseBody errorBody = response.errorBody();
                // Content type and error text are each optional; errorBody.string() reads the
                // whole stream and may throw IOException, which ends in the catch below.
                MediaType type = errorBody == null ? null : errorBody.contentType();
                callback.onFailure(new HttpNetworkOperationError(response.code(), response.message(),
                        type == null ? null : type.toString(), errorBody == null ? null : errorBody.string()));
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException is caught too, so a throw from the converter, or from onSuccess
            // itself, is also reported through onFailure.
            callback.onFailure(new HttpNetworkOperationError(e));
        }
    }
}
