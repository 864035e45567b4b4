package com.quatato;

import com.quatato.interfaces.GetCallback;
import com.quatato.android.infrastructure.server.responses.BaseResponse;

/**
 * Sends the response code of an optimization (the offer a user accepted in an in-app message)
 * back to the server, as a response-code request on the interaction that showed it.
 */
public interface NotificationResponseSender {

    void sendResponseCodeForOptimizationPoint(boolean clearKnownProperties, String responseCode,
                                              String interactionPath, GetCallback<BaseResponse> callback);
}
