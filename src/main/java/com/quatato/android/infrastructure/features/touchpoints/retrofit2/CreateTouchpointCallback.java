/*
 * Turns the Retrofit result of a touchpoint-creation call into the SDK's result callbacks. HTTP
 * 200 becomes a success holding a Touchpoint built from the response body's id. HTTP 409 becomes a
 * success with no touchpoint. Any other code, a null response or a transport failure becomes an
 * error with NETWORK_GENERIC_ERROR. Either callback may be null, and the outcome meant for it is
 * then dropped.
 */
package com.quatato.android.infrastructure.features.touchpoints.retrofit2;

import com.quatato.android.domain.features.touchpoints.Touchpoint;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.result.ErrorResult;
import com.quatato.android.domain.result.SuccessResult;
import com.quatato.android.domain.systemcodes.NetworkCode;
import com.quatato.android.infrastructure.server.entitys.TouchpointData;
import com.quatato.android.infrastructure.server.responses.CreateTouchpointResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CreateTouchpointCallback implements Callback<CreateTouchpointResponse> {
    private final Action<ErrorResult<Exception>> onError;
    private final Action<SuccessResult<Touchpoint>> onSuccess;

    CreateTouchpointCallback(
            final Action<ErrorResult<Exception>> onError,
            final Action<SuccessResult<Touchpoint>> onSuccess) {

        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onResponse(final Call<CreateTouchpointResponse> call, final Response<CreateTouchpointResponse> response) {

        // A null response is reported as an error wrapping a NullPointerException, or ignored when
        // there is no error handler.
        if (response == null && onError != null) {
            onError.apply(new ErrorResult<>(new Exception(new NullPointerException("Response")), NetworkCode.NETWORK_GENERIC_ERROR));
            return;
        }

        if (response == null) {
            return;
        }

        // A 404 or 500, for example, ends here, while 409 goes on to be treated as success.
        if (response.code() != 409 && response.code() != 200) {
            if (onError != null) {
                onError.apply(new ErrorResult<>(new Exception("Unhandled HTTP Code for Retrofit2TouchpointsRepository#create"), NetworkCode.NETWORK_GENERIC_ERROR));
            }
            return;
        }

        // Checked after the status filter, so unhandled codes still reach onError even when there
        // is no success handler.
        if (onSuccess == null) {
            return;
        }

        SuccessResult<Touchpoint> result = null;
        if (response.code() == 409) {
            // The touchpoint is null here; callers tell this case apart by the NETWORK_409 code.
            result = new SuccessResult<>(null, NetworkCode.NETWORK_409);
        } else if (response.code() == 200) {
            final TouchpointData data = response.body().getData();
            result = new SuccessResult<>(new Touchpoint(data.getId()), NetworkCode.NETWORK_200);
        }
        onSuccess.apply(result);
    }

    @Override
    public void onFailure(final Call<CreateTouchpointResponse> call, final Throwable t) {
        if (onError != null) {
            // The Throwable is wrapped in an Exception to fit the ErrorResult type.
            onError.apply(new ErrorResult<>(new Exception(t), NetworkCode.NETWORK_GENERIC_ERROR));
        }
    }
}
