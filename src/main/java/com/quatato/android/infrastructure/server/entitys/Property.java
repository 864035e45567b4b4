/*
 * Gson-bound name and value pair. Both are plain strings with no checks, so null or empty values
 * are kept and serialized as set.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/**
 * One property sent with an interaction (name and value).
 */
public class Property {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public Property() {
    }

    /**
     * Builds a ready-to-send property in one step; the empty constructor above is the one Gson
     * uses when parsing.
     */
    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
