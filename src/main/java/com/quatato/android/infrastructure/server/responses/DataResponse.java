/*
 * Generic envelope that Gson fills from a design-time answer: status, success, message and data.
 * Each subclass fixes T to the type that its data key holds.
 */
package com.quatato.android.infrastructure.server.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of the design-time answers: status, success flag, message and the data.
 */
public class DataResponse<T> {
    @SerializedName("status")
    private int status;
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns an empty string instead of null when the answer had no message, so callers can show
     * it without a null check.
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Unlike getMessage, returns null when the answer had no data key.
     */
    public T getData() {
        return data;
    }
}
