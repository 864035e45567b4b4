package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/** A proposition (offer) of the site; a group has child propositions. */
public class Proposition {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("children")
    private Proposition[] children;
    /** The names of its parents, worked out on the device (not sent by the server). */
    private transient String path;

    public Proposition() {
    }

    public Proposition(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Proposition[] getChildren() {
        return children == null ? new Proposition[0] : children;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
