/*
 * Gson-bound record of one capture point, filled from the JSON keys named in the annotations. It
 * holds the element path to capture, the attribute the value goes to (both as an id and as a
 * nested AttributeData), and timing, type and ownership details. The getters and setters only read
 * and write the fields, with no checks or conversion. Every id is a plain string, and nothing here
 * resolves or checks it.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/**
 * A capture point of an interaction response: an element whose value is sent as a property.
 */
public class Captures {
    @SerializedName("id")
    private String id;
    @SerializedName("path")
    private String path;
    @SerializedName("name")
    private String name;
    @SerializedName("attribute")
    private String attribute;
    /**
     * This id and the nested dataAdapterAttribute below are filled independently from separate
     * keys, and nothing here keeps them in agreement; either one may be absent while the other is
     * set.
     */
    @SerializedName("dataAdapterAttributeId")
    private String dataAdapterAttributeId;
    /**
     * Parsed as an AttributeData, so a nested object without an enabled key gets that class's
     * default of true.
     */
    @SerializedName("dataAdapterAttribute")
    private AttributeData dataAdapterAttribute;
    @SerializedName("capturePhase")
    private String capturePhase;
    @SerializedName("domainName")
    private String domainName;
    /**
     * This is an int, so a missing key leaves 0, and the JSON value must be a whole number to be
     * read into it.
     */
    @SerializedName("captureDelay")
    private int captureDelay;
    @SerializedName("elementType")
    private String elementType;
    /**
     * There is no initializer here, so a capture whose JSON lacks enabled reads as false. A nested
     * AttributeData in the same JSON would read as true in that case.
     */
    @SerializedName("enabled")
    private boolean enabled;
    /**
     * Kept as the raw string from the server; no set of allowed values is enforced here.
     */
    @SerializedName("captureType")
    private String captureType;
    @SerializedName("propositionId")
    private String propositionId;
    @SerializedName("elementName")
    private String elementName;
    @SerializedName("interactionId")
    private String interactionId;
    @SerializedName("typeName")
    private String typeName;

    /**
     * Gson uses this empty constructor, so every field not present in the JSON keeps its Java
     * default: null for strings and objects, 0 for captureDelay and false for enabled.
     */
    public Captures() {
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

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getDataAdapterAttributeId() {
        return dataAdapterAttributeId;
    }

    public void setDataAdapterAttributeId(String dataAdapterAttributeId) {
        this.dataAdapterAttributeId = dataAdapterAttributeId;
    }

    public AttributeData getDataAdapterAttribute() {
        return dataAdapterAttribute;
    }

    public void setDataAdapterAttribute(AttributeData dataAdapterAttribute) {
        this.dataAdapterAttribute = dataAdapterAttribute;
    }

    public String getCapturePhase() {
        return capturePhase;
    }

    public void setCapturePhase(String capturePhase) {
        this.capturePhase = capturePhase;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public int getCaptureDelay() {
        return captureDelay;
    }

    public void setCaptureDelay(int captureDelay) {
        this.captureDelay = captureDelay;
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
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

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
