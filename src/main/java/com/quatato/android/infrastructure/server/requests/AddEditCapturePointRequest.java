/*
 * Carries a capture point's values as a mutable bean that Gson writes to JSON under the key in
 * each SerializedName annotation. Callers fill the fields they need through the setters before the
 * object is serialized. Fields never set keep Java defaults: the strings stay null, enabled stays
 * false and captureDelay stays 0. No setter checks or rewrites its argument, so each field holds
 * exactly what was last set.
 */
package com.quatato.android.infrastructure.server.requests;

import com.google.gson.annotations.SerializedName;

/**
 * A capture point to create or the new values of one.
 */
public class AddEditCapturePointRequest  {
    @SerializedName("name")
    private String name;
    @SerializedName("path")
    private String path;
    /**
     * A primitive boolean, so it is never null and Gson always writes it, as false when it was
     * never set.
     */
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("interactionId")
    private String interactionId;
    /**
     * Holds only the attribute's id; AddNewDataAttributeRequest is the body that creates such an
     * attribute.
     */
    @SerializedName("dataAdapterAttributeId")
    private String dataAdapterAttributeId;
    @SerializedName("elementType")
    private String elementType;
    @SerializedName("domainType")
    private String domainType;
    @SerializedName("attribute")
    private String attribute;
    /**
     * A primitive int, so an unset delay is never null and Gson writes it as 0.
     */
    @SerializedName("captureDelay")
    private int captureDelay;
    @SerializedName("captureType")
    private String captureType;
    @SerializedName("propositionId")
    private String propositionId;
    @SerializedName("elementName")
    private String elementName;
    @SerializedName("typeName")
    private String typeName;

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

    /**
     * Reports false until setEnabled(true) is called.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getDataAdapterAttributeId() {
        return dataAdapterAttributeId;
    }

    public void setDataAdapterAttributeId(String dataAdapterAttributeId) {
        this.dataAdapterAttributeId = dataAdapterAttributeId;
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public String getDomainType() {
        return domainType;
    }

    public void setDomainType(String domainType) {
        this.domainType = domainType;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public int getCaptureDelay() {
        return captureDelay;
    }

    /**
     * Stores the value as given; no range is enforced, so negative numbers are kept.
     */
    public void setCaptureDelay(int captureDelay) {
        this.captureDelay = captureDelay;
    }

    public String getCaptureType() {
        return captureType;
    }

    public void setCaptureType(String captureType) {
        this.captureType = captureType;
    }

    public String getPropositionId() {
        return propositionId;
    }

    public void setPropositionId(String propositionId) {
        this.propositionId = propositionId;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
