/*
 * Read-only id and name of a workspace, filled by Gson from the JSON keys id and name; it has no
 * setters.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/** A workspace of the site. */
public class WorkspaceData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
