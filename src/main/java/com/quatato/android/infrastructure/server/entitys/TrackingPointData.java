/*
 * Gson-bound record of a tracking point as the design-time server returns it. For the proposition,
 * the data attribute and the event type, it stores both the id and the display name side by side
 * as separate strings. Nothing here keeps each pair consistent or looks up one from the other. The
 * getters and setters pass every value through unchanged, so null, empty or mismatched values are
 * kept. The booleans default to false when their keys are absent, and the date stays an unparsed
 * string.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/**
 * A tracking point as the design-time server returns it.
 */
public class TrackingPointData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("path")
    private String path;
    @SerializedName("interactionId")
    private String interactionId;
    /**
     * The id and propositionName are read from separate keys; either may be present without the
     * other, and nothing here checks them against each other.
     */
    @SerializedName("propositionId")
    private String propositionId;
    @SerializedName("propositionName")
    private String propositionName;
    /**
     * The id here is paired with dataAdapterAttributeName only by convention; a rename on the
     * server changes the name but not this id.
     */
    @SerializedName("dataAdapterAttributeId")
    private String dataAdapterAttributeId;
    @SerializedName("dataAdapterAttributeName")
    private String dataAdapterAttributeName;
    /**
     * eventTypeId and eventTypeName are two independent strings; code that needs the name should
     * not assume it is set just because the id is.
     */
    @SerializedName("eventTypeId")
    private String eventTypeId;
    @SerializedName("eventTypeName")
    private String eventTypeName;
    /**
     * The raw type string from the server; no set of allowed values is enforced here.
     */
    @SerializedName("trackingPointType")
    private String trackingPointType;
    /**
     * With no initializer, a tracking point whose JSON has no goalCompletion key counts as not
     * completing a goal.
     */
    @SerializedName("goalCompletion")
    private boolean goalCompletion;
    /**
     * The date is kept as the server's string and is never parsed here, so format errors surface
     * only where a caller parses it.
     */
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * There is no initializer here, so a missing enabled key reads as false. AttributeData, by
     * contrast, defaults to true.
     */
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Gson uses this empty constructor, so every missing key keeps its Java default: null for
     * strings and false for the two booleans.
     */
    public TrackingPointData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getPropositionId() {
        return propositionId;
    }

    public void setPropositionId(String propositionId) {
        this.propositionId = propositionId;
    }

    public String getPropositionName() {
        return propositionName;
    }

    public void setPropositionName(String propositionName) {
        this.propositionName = propositionName;
    }

    public String getDataAdapterAttributeId() {
        return dataAdapterAttributeId;
    }

    public void setDataAdapterAttributeId(String dataAdapterAttributeId) {
        this.dataAdapterAttributeId = dataAdapterAttributeId;
    }

    public String getDataAdapterAttributeName() {
        return dataAdapterAttributeName;
    }

    public void setDataAdapterAttributeName(String dataAdapterAttributeName) {
        this.dataAdapterAttributeName = dataAdapterAttributeName;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public String getTrackingPointType() {
        return trackingPointType;
    }

    public void setTrackingPointType(String trackingPointType) {
        this.trackingPointType = trackingPointType;
    }

    public boolean isGoalCompletion() {
        return goalCompletion;
    }

    public void setGoalCompletion(boolean goalCompletion) {
        this.goalCompletion = goalCompletion;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
