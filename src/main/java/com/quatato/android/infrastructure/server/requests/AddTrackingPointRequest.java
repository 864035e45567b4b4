/*
 * Holds the fields shared by the tracking point create requests, serialized by Gson under the
 * SerializedName keys. AddOnClickTrackingPointRequest and AddOnLoadTrackingPointRequest fix type
 * in their constructors through setType, to ON_CLICK and ON_LOAD. Callers then fill the remaining
 * fields through the setters before serialization. Because setType is public, a later call can
 * still overwrite the type a subclass chose.
 */
package com.quatato.android.infrastructure.server.requests;

import com.google.gson.annotations.SerializedName;

/**
 * A tracking point to create; the subclasses set its type.
 */
public class AddTrackingPointRequest  {
    /**
     * Null until a subclass constructor or a caller sets it; this class gives it no default of its
     * own.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("interactionId")
    private String interactionId;
    @SerializedName("propositionId")
    private String propositionId;
    @SerializedName("dataAdapterAttributeId")
    private String dataAdapterAttributeId;
    @SerializedName("dataAdapterAttributeName")
    private String dataAdapterAttributeName;
    @SerializedName("eventTypeId")
    private String eventTypeId;
    @SerializedName("eventTypeName")
    private String eventTypeName;
    @SerializedName("name")
    private String name;
    /**
     * goalCompletion and enabled are primitives, so they start false and Gson always writes them.
     */
    @SerializedName("goalCompletion")
    private boolean goalCompletion;
    @SerializedName("enabled")
    private boolean enabled;

    public String getType() {
        return type;
    }

    /**
     * Accepts any string; nothing checks it against the ON_CLICK and ON_LOAD values the subclasses
     * use.
     */
    public void setType(String type) {
        this.type = type;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isGoalCompletion() {
        return goalCompletion;
    }

    public void setGoalCompletion(boolean goalCompletion) {
        this.goalCompletion = goalCompletion;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
