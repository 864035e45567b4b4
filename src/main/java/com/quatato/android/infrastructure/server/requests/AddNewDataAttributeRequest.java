/*
 * Describes a data attribute to create, serialized by Gson under the SerializedName keys. The
 * constructor sets all eight fields at once, and afterwards only name can change through a setter.
 * Only name and dataType can be read back.
 */
package com.quatato.android.infrastructure.server.requests;

import com.google.gson.annotations.SerializedName;

/** A customer data attribute to create (the capture point's value is stored in it). */
public class AddNewDataAttributeRequest {
    @SerializedName("id")
    private String id;
    /**
     * version and dataSourceType are primitives, so they are always in the JSON, as 0 when the
     * caller passes 0.
     */
    @SerializedName("version")
    private int version;
    @SerializedName("dataSourceType")
    private int dataSourceType;
    @SerializedName("alias")
    private String alias;
    @SerializedName("dataType")
    private String dataType;
    @SerializedName("keyApiName")
    private String keyApiName;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;

    /**
     * Stores every argument as given, with no checks; null strings stay null.
     */
    public AddNewDataAttributeRequest(String id, int version, int dataSourceType, String alias, String dataType,
                                      String keyApiName, String name, String description) {
        this.id = id;
        this.version = version;
        this.dataSourceType = dataSourceType;
        this.alias = alias;
        this.dataType = dataType;
        this.keyApiName = keyApiName;
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDataType() {
        return dataType;
    }

    @Override
    public String toString() {
        // Shows only name and dataType, so text built from it leaves out id, alias, keyApiName and
        // description.
        return "AddNewDataAttributeRequest(name=" + name + ", dataType=" + dataType + ")";
    }
}
