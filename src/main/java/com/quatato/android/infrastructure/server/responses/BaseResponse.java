package com.quatato.android.infrastructure.server.responses;

import com.google.gson.annotations.SerializedName;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Optimizations;
import com.quatato.android.infrastructure.server.entitys.Trackers;

/**
 * The server's answer to an interaction: the user's tracking id, the optimizations to show, and
 * the tracking and capture points of the interaction. The HTTP status and the interaction path are
 * filled in by the SDK.
 */
public class BaseResponse {
    private transient int statusCode;
    @SerializedName("tid")
    private String tid;
    @SerializedName("trackers")
    private Trackers[] trackers;
    @SerializedName("captures")
    private Captures[] captures;
    @SerializedName("optimizations")
    private Optimizations[] optimizations;
    @SerializedName("trace")
    private String trace;
    @SerializedName("interactionPath")
    private String interactionPath;

    public BaseResponse(int statusCode, String tid, Trackers[] trackers, Captures[] captures,
                        Optimizations[] optimizations, String trace, String interactionPath) {
        this.statusCode = statusCode;
        this.tid = tid;
        this.trackers = trackers;
        this.captures = captures;
        this.optimizations = optimizations;
        this.trace = trace;
        this.interactionPath = interactionPath;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getTid() {
        return tid;
    }

    /** Never null: an answer without trackers has an empty array. */
    public Trackers[] getTrackers() {
        return trackers == null ? new Trackers[0] : trackers;
    }

    public Captures[] getCaptures() {
        return captures == null ? new Captures[0] : captures;
    }

    public Optimizations[] getOptimizations() {
        return optimizations == null ? new Optimizations[0] : optimizations;
    }

    public String getTrace() {
        return trace;
    }

    public String getInteractionPath() {
        return interactionPath == null ? "" : interactionPath;
    }

    public void setInteractionPath(String interactionPath) {
        this.interactionPath = interactionPath;
    }
}
