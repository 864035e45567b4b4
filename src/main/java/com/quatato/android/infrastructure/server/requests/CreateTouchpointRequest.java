/*
 * Immutable body for creating a touchpoint: the constructor fixes type, name and baseUrl, they
 * have no setters, and Gson writes them under keys of the same names.
 */
package com.quatato.android.infrastructure.server.requests;

import com.google.gson.annotations.SerializedName;

/** A touchpoint to create: its channel type (MOBILE), name and base URL. */
public class CreateTouchpointRequest {
    @SerializedName("type")
    private final String type;
    @SerializedName("name")
    private final String name;
    @SerializedName("baseUrl")
    private final String baseUrl;

    public CreateTouchpointRequest(String type, String name, String baseUrl) {
        this.type = type;
        this.name = name;
        this.baseUrl = baseUrl;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
