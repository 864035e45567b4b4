/*
 * Models the JSON body of a runtime request. uri is the only value the constructor takes, and it
 * has no setter, so it cannot change afterwards. properties, deviceInfo, timestamp and
 * responseCode are optional and stay null unless their setters are called.
 */
package com.quatato.android.infrastructure.server.requests;

import com.google.gson.annotations.SerializedName;
import com.quatato.android.infrastructure.server.entitys.DeviceInfo;
import com.quatato.android.infrastructure.server.entitys.Property;

/**
 * The body of a runtime request: the interaction's full URI (touchpoint + path), its properties,
 * and for the app-install interaction the device facts and install time.
 */
public class BaseRequest {
    @SerializedName("uri")
    private String uri;
    @SerializedName("properties")
    private Property[] properties;
    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;
    /**
     * A boxed Long, so an unset time stays null rather than 0.
     */
    @SerializedName("timestamp")
    private Long timestamp;
    @SerializedName("responseCode")
    private String responseCode;

    public BaseRequest(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public Property[] getProperties() {
        return properties;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show up in this
     * request.
     */
    public void setProperties(Property[] properties) {
        this.properties = properties;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
