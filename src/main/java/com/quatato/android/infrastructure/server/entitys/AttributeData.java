/*
 * Gson-bound record of a data attribute, also found nested inside Captures. Each field maps the
 * JSON key named in its annotation. The getters and setters only read and write the field, with no
 * checks, so null or empty strings pass through. The empty constructor lets Gson build the object
 * before filling it.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/**
 * A customer data attribute that captures and tracking points can fill.
 */
public class AttributeData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("alias")
    private String alias;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("dataType")
    private String dataType;
    @SerializedName("keyApiName")
    private String keyApiName;
    /**
     * Gson runs the no-arg constructor, so when the JSON has no enabled key this stays true
     * instead of falling to false. An explicit false in the JSON still overrides it.
     */
    @SerializedName("enabled")
    private boolean enabled = true;
    /**
     * Unlike enabled, this has no initializer, so a missing dynamic key leaves the Java default of
     * false.
     */
    @SerializedName("dynamic")
    private boolean dynamic;

    public AttributeData() {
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getKeyApiName() {
        return keyApiName;
    }

    public void setKeyApiName(String keyApiName) {
        this.keyApiName = keyApiName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }
}
