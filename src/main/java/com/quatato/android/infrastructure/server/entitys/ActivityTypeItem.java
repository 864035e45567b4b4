/*
 * Gson-bound holder for an activity type's id and name. The empty constructor lets Gson create it,
 * and any key missing from the JSON leaves its field null.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/**
 * An activity (event) type a tracking point can record.
 */
public class ActivityTypeItem {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public ActivityTypeItem() {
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
}
