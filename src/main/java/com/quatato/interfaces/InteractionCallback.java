/*
 * Delivers an interaction's result: the URL with its response on success, or a network error.
 */
package com.quatato.interfaces;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;

public interface InteractionCallback {

    void onSuccess(String url, BaseResponse response);
    void onError(NetworkOperationError error);

}
