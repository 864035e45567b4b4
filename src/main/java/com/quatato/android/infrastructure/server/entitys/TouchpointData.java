/*
 * Gson-bound record of a touchpoint's id, name and path. The getters and setters pass values
 * through with no checks, so null or empty strings are kept.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/**
 * A touchpoint as the design-time server returns it.
 */
public class TouchpointData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("path")
    private String path;

    /**
     * Gson uses this empty constructor, so keys missing from the JSON leave their fields null.
     */
    public TouchpointData() {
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
}
