/*
 * Read-only Gson-bound release record. The three is-methods test the numeric type, and
 * toReleaseDataModel converts it to a model with no null strings.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;
import com.quatato.android.infrastructure.features.preview.ReleaseDataModel;

/** A release of the site's optimizations as the server lists it; type 0 in the works, 1 launchpad, 2 live. */
public class ReleaseData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;
    @SerializedName("date")
    private String date;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    /**
     * Only one of the three checks can be true at a time. A type outside 0 to 2, such as 3, makes
     * all three false.
     */
    public boolean isInTheWorks() {
        return type == 0;
    }

    public boolean isLaunchpad() {
        return type == 1;
    }

    public boolean isLive() {
        return type == 2;
    }

    public ReleaseDataModel toReleaseDataModel() {
        // Each null string becomes "", so a release without a date yields date "". The type is
        // passed through unchanged, even when out of range.
        return new ReleaseDataModel(id == null ? "" : id, name == null ? "" : name, type, date == null ? "" : date);
    }
}
