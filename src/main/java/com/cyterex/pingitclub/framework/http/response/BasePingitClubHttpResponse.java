/*
 * Wraps a parsed JSON response object; getResponseAsString turns it into text with toString and so
 * needs a non-null object.
 */
package com.cyterex.pingitclub.framework.http.response;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

public class BasePingitClubHttpResponse {
    private final JSONObject response;

    public BasePingitClubHttpResponse(JSONObject response) {
        this.response = response;
    }

    public JSONObject getResponse() {
        return response;
    }

    public String getResponseAsString() {
        return response.toString();
    }
}
