package com.quatato.android.infrastructure.server.requests;

import com.google.gson.annotations.SerializedName;

/** A tracking point that sends its interaction when the element at the path is clicked. */
public class AddOnClickTrackingPointRequest extends AddTrackingPointRequest {
    @SerializedName("path")
    private final String path;

    public AddOnClickTrackingPointRequest(String path) {
        this.path = path;
        setType("ON_CLICK");
    }

    public String getPath() {
        return path;
    }
}
