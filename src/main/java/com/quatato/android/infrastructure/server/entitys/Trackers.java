/*
 * Gson-bound record of one tracking point in a response. It holds the element path, the owning
 * interaction's id and the id of the event type to record. Every value is a raw string, and the
 * getters and setters pass values through with no checks. Nothing here resolves the ids to other
 * objects.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/**
 * A tracking point of an interaction response: an element path whose event sends an interaction.
 */
public class Trackers {
    @SerializedName("id")
    private String id;
    @SerializedName("path")
    private String path;
    @SerializedName("name")
    private String name;
    /**
     * The raw type string from the server; no set of allowed values is enforced here.
     */
    @SerializedName("trackingPointType")
    private String trackingPointType;
    @SerializedName("interactionId")
    private String interactionId;
    /**
     * Kept as an id only; the matching type name lives elsewhere, for example in ActivityTypeItem.
     */
    @SerializedName("eventTypeId")
    private String eventTypeId;

    /**
     * Gson uses this empty constructor, so any missing key leaves a null field.
     */
    public Trackers() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrackingPointType() {
        return trackingPointType;
    }

    public void setTrackingPointType(String trackingPointType) {
        this.trackingPointType = trackingPointType;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }
}
