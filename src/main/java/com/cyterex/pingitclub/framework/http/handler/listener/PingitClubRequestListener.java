/*
 * Callback pair for a request outcome: onSuccess receives a response, onError an error response
 * whose error list may be empty.
 */
package com.cyterex.pingitclub.framework.http.handler.listener;

import com.cyterex.pingitclub.framework.http.response.BasePingitClubHttpResponse;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;

public interface PingitClubRequestListener {

    void onSuccess(BasePingitClubHttpResponse response);
    void onError(PingitClubHttpErrorResponse errorResponse);

}
