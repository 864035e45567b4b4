/*
 * Holds a viewpoint's id and name, which Gson maps from the JSON keys id and name; both stay null
 * until a setter or Gson fills them.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/**
 * The viewpoint (placement) an optimization is shown in.
 */
public class Viewpoint {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public Viewpoint() {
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
