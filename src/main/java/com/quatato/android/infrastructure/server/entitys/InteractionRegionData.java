/*
 * Read-only Gson-bound view of an interaction region. It has no setters, so its fields are filled
 * only by Gson reflection or stay null. Its three point arrays are exposed through getters that
 * never return null.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/** An interaction (region) as the design-time server knows it, with its points. */
public class InteractionRegionData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("path")
    private String path;
    @SerializedName("capturePoints")
    private Captures[] capturePoints;
    @SerializedName("trackingPoints")
    private TrackingPointData[] trackingPoints;
    @SerializedName("optimizationPoints")
    private Optimizations[] optimizationPoints;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Captures[] getCapturePoints() {
        // Returns a new empty array when the key was absent or null, so callers can loop without a
        // null check. A present array is returned as is, so writing into it changes this object.
        return capturePoints == null ? new Captures[0] : capturePoints;
    }

    public TrackingPointData[] getTrackingPoints() {
        return trackingPoints == null ? new TrackingPointData[0] : trackingPoints;
    }

    public Optimizations[] getOptimizationPoints() {
        return optimizationPoints == null ? new Optimizations[0] : optimizationPoints;
    }
}
