/*
 * Holds a tracking point's editable values as a Gson bean. Only type comes through the
 * constructor, and setType can still replace it. id, interactionId and the other fields are filled
 * by setters. Unlike AddTrackingPointRequest, it carries the point's own id, a path and a
 * propositionName, and no subclass fixes its type.
 */
package com.quatato.android.infrastructure.server.requests;

import com.google.gson.annotations.SerializedName;

/**
 * The new values of a tracking point.
 */
public class EditTrackingPointRequest  {

    /**
     * Null until setId is called; the constructor does not take it.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("interactionId")
    private String interactionId;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    /**
     * Present for every type here, while on the create side only AddOnClickTrackingPointRequest
     * has a path.
     */
    @SerializedName("path")
    private String path;
    /**
     * Carries the proposition's name beside its id, the same way the data attribute and event type
     * each have an id and a name.
     */
    @SerializedName("propositionName")
    private String propositionName;
    @SerializedName("propositionId")
    private String propositionId;
    @SerializedName("dataAdapterAttributeId")
    private String dataAdapterAttributeId;
    @SerializedName("dataAdapterAttributeName")
    private String dataAdapterAttributeName;
    @SerializedName("eventTypeName")
    private String eventTypeName;
    @SerializedName("eventTypeId")
    private String eventTypeId;
    /**
     * goalCompletion and enabled are primitives, so both start false and Gson always writes them.
     */
    @SerializedName("goalCompletion")
    private boolean goalCompletion;
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * The only constructor, so code cannot make an instance without naming a type; the string is
     * stored as given, with no check.
     */
    public EditTrackingPointRequest(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getType() {
        return type;
    }

    /**
     * Overwrites the type the constructor set.
     */
    public void setType(String type) {
        this.type = type;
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

    public String getPropositionName() {
        return propositionName;
    }

    public void setPropositionName(String propositionName) {
        this.propositionName = propositionName;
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

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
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
