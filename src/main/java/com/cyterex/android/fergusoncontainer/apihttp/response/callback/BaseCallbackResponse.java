/*
 * Wraps one JSONObject and hands it out as the object itself, as its string form, or as the UTF-8
 * bytes of that string. A null object gives null from every getter.
 */
package com.cyterex.android.fergusoncontainer.apihttp.response.callback;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class BaseCallbackResponse {

    private JSONObject json;

    public BaseCallbackResponse(JSONObject json) {
        this.json = json;
    }

    /**
     * @Deprecated Use getResponseAsByteArray() instead.
     */
    @Deprecated
    public byte[] getResponse() {
        if (json == null) {
            return null;
        } else {
            return json.toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * Serializes again on each call and returns a new array, so callers may change it without
     * touching the JSON.
     */
    public byte[] getResponseAsByteArray() {
        if (json == null) {
            return null;
        } else {
            return json.toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    public JSONObject getResponseAsJSON() {
        return json;
    }

    public String getResponseAsString() {
        return json == null ? null : json.toString();
    }

}
