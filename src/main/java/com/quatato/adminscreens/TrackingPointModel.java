/*
 * Holds one tracking point's fields as plain mutable state that the admin screens read and set
 * before passing the object to the network controller. The two-argument constructor is for a new
 * point. It leaves id null, so isNew() is true, and leaves the other fields null or false, except
 * enabled, which starts true. The full constructor rebuilds a stored point. interactionId is final
 * and createdDate has no setter, so both keep their constructed values. id can still be set later,
 * which turns a new model into an existing one.
 */
package com.quatato.adminscreens;

/**
 * A tracking point as the admin edits it: what it records (proposition, attribute, activity type),
 * when (ON_LOAD or ON_CLICK on the element at its path) and whether it is on. A model made for a
 * new point has no id.
 */
public class TrackingPointModel {

    /** Told when an edited model becomes ready to be saved, or stops being so. */
    public interface OnModelStateChangedListener {
        /**
         * Called when the edited model becomes ready to save.
         */
        void onReady();

        /**
         * Called when a model that was ready stops being so.
         */
        void onNotReady();
    }

    private String name;
    private String id;
    private String path;
    private final String interactionId;
    private String propositionId;
    private String propositionName;
    private String attributeId;
    private String attributeName;
    private String eventTypeId;
    private String eventTypeName;
    private String trackingPointType;
    private boolean completionActivity;
    private String createdDate;
    /**
     * Starts true, so a point built with the two-argument constructor is enabled; the full
     * constructor overwrites it with its enabled argument.
     */
    private boolean enabled = true;
    /**
     * Neither constructor sets it, so it starts false; only setDelete changes it.
     */
    private boolean delete;

    public TrackingPointModel(String interactionId, String trackingPointType) {
        this.interactionId = interactionId;
        this.trackingPointType = trackingPointType;
    }

    /**
     * Takes every field except delete, in declaration order; passing a null id still gives a model
     * that isNew() reports as new.
     */
    public TrackingPointModel(String name, String id, String path, String interactionId, String propositionId,
                              String propositionName, String attributeId, String attributeName, String eventTypeId,
                              String eventTypeName, String trackingPointType, boolean completionActivity,
                              String createdDate, boolean enabled) {
        this.name = name;
        this.id = id;
        this.path = path;
        this.interactionId = interactionId;
        this.propositionId = propositionId;
        this.propositionName = propositionName;
        this.attributeId = attributeId;
        this.attributeName = attributeName;
        this.eventTypeId = eventTypeId;
        this.eventTypeName = eventTypeName;
        this.trackingPointType = trackingPointType;
        this.completionActivity = completionActivity;
        this.createdDate = createdDate;
        this.enabled = enabled;
    }

    /**
     * Decided by id alone: a model with an id counts as existing even if every other field is
     * empty, and setId(null) makes it new again.
     */
    public boolean isNew() {
        return id == null;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getId() { return id; }
    /**
     * Setting an id on a new model changes what isNew() returns and so which controller call a
     * save makes.
     */
    public void setId(String id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getInteractionId() { return interactionId; }
    public String getPropositionId() { return propositionId; }
    public void setPropositionId(String propositionId) { this.propositionId = propositionId; }
    public String getPropositionName() { return propositionName; }
    public void setPropositionName(String propositionName) { this.propositionName = propositionName; }
    public String getAttributeId() { return attributeId; }
    public void setAttributeId(String attributeId) { this.attributeId = attributeId; }
    public String getAttributeName() { return attributeName; }
    public void setAttributeName(String attributeName) { this.attributeName = attributeName; }
    public String getEventTypeId() { return eventTypeId; }
    public void setEventTypeId(String eventTypeId) { this.eventTypeId = eventTypeId; }
    public String getEventTypeName() { return eventTypeName; }
    public void setEventTypeName(String eventTypeName) { this.eventTypeName = eventTypeName; }
    public String getTrackingPointType() { return trackingPointType; }
    public void setTrackingPointType(String trackingPointType) { this.trackingPointType = trackingPointType; }
    public boolean isCompletionActivity() { return completionActivity; }
    public void setCompletionActivity(boolean completionActivity) { this.completionActivity = completionActivity; }
    public String getCreatedDate() { return createdDate; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isDelete() { return delete; }
    public void setDelete(boolean delete) { this.delete = delete; }
}
