// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, not served by any registry here; not the real
// library. One answer of the accounts API, as JSON.
package com.gigya.android.sdk.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GigyaApiResponse {
    private static final Gson GSON = new Gson();
    private final String json;
    private final JsonObject object;

    public GigyaApiResponse(String json) {
        this.json = json;
        this.object = JsonParser.parseString(json).getAsJsonObject();
    }

    public String asJson() {
        return json;
    }

    public int getErrorCode() {
        return object.has("errorCode") ? object.get("errorCode").getAsInt() : 0;
    }

    public int getStatusCode() {
        return object.has("statusCode") ? object.get("statusCode").getAsInt() : 200;
    }

    public String getErrorDetails() {
        JsonElement e = object.has("errorDetails") ? object.get("errorDetails") : object.get("errorMessage");
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The value at a dotted path ("data.member_no"), or null. */
    public <V> V getField(String path, Class<V> type) {
        JsonElement e = object;
        for (String part : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(part);
        }
        return e == null || e.isJsonNull() ? null : GSON.fromJson(e, type);
    }

    public <V> V parseTo(Class<V> type) {
        return GSON.fromJson(object, type);
    }
}
