/*
 * Interaction callback that hands every outcome to the caller's callback. It passes on the
 * response stamped with the request path, an error for an empty response, or an error built from
 * the failure. It overrides failure handling without calling super, so unlike its siblings it
 * resends no properties on a 400.
 */
package com.quatato.responsehandlers;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.interfaces.GetCallback;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;
import com.quatato.utils.QuatatoError;

import org.json.JSONObject;

public class SendInteractionUserCallback extends BaseCallback {

    /**
     * Every hook dereferences this without a null check, so it must be non-null.
     */
    GetCallback<BaseResponse> userCallback = null;

    public SendInteractionUserCallback(GetCallback<BaseResponse> userCallback, String interactionPath, QueueManager queueManager, NetworkErrorHandler runtimeApiErrorHandler) {
        super(interactionPath, queueManager, runtimeApiErrorHandler);

        this.userCallback = userCallback;
    }

    @Override
    protected void successExtension(BaseResponse response) {
        response.setInteractionPath(requestInteractionPath);
        userCallback.done(response, null);
    }

    @Override
    protected void nullResponseExtension() {
        userCallback.done(null, new QuatatoError(2, "Request TrackInteraction is empty."));
    }

    @Override
    protected void failureExtension(NetworkOperationError error) {

        // Defaults to an empty string rather than a fixed text. With a null error the status is
        // -1.
        String errorMessage = "";

        if (error != null) {
            errorMessage = error.getMessage();
            if (errorMessage.isEmpty() && error.getBody() != null) {
                errorMessage = getJsonMessage(error.getBody().getRawBody());
            }
        }
        userCallback.done(null, new QuatatoError(error != null ? error.getHttpStatusCode() : -1, errorMessage));
    }

    /**
     * Works as in BasePropertiesCallback: the body is returned as is unless it parses as JSON with
     * a statusMessage. Parse errors are logged.
     */
    private String getJsonMessage(String body) {
        if (body != null) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.has("statusMessage")) {
                    body = jsonObject.getString("statusMessage");
                }
            } catch (Exception e) {
                OneInternalProvider.getLogger().error(e, null);
            }
        }
        return body;
    }
}
